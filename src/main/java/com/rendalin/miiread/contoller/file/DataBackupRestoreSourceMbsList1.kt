package com.rendalin.miiread.contoller.file

import com.google.gson.reflect.TypeToken

import com.briletec.bookread.data.model.source.SourceMbs

/**
 * Binds TypeToken to List<SourceMbs>; it declares no members of its own.
 */
class DataBackupRestoreSourceMbsList1 : TypeToken<List<SourceMbs>>()
