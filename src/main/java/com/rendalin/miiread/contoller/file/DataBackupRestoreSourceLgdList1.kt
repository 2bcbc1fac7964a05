package com.rendalin.miiread.contoller.file

import OooooOO.ucf2

import com.briletec.bookread.data.model.source.SourceLgd

/**
 * Binds ucf2 to List<SourceLgd>; it declares no members of its own.
 */
class DataBackupRestoreSourceLgdList1 : ucf2<List<SourceLgd>>()
