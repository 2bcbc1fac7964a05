package com.rendalin.miiread.contoller.file

import com.google.gson.reflect.TypeToken

import com.briletec.bookread.data.model.source.SourceLgd

/**
 * Binds TypeToken to List<SourceLgd>; it declares no members of its own.
 */
class DataBackupRestoreSourceLgdList1 : TypeToken<List<SourceLgd>>()
