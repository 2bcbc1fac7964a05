package com.rendalin.miiread.contoller.file

import com.google.gson.reflect.TypeToken

import com.briletec.bookread.data.model.source.SourceRefer

/**
 * Binds TypeToken to List<SourceRefer>; it declares no members of its own.
 */
class DataBackupRestoreSourceReferList1 : TypeToken<List<SourceRefer>>()
