package com.rendalin.miiread.contoller.file

import OooooOO.ucf2

import com.briletec.bookread.data.model.source.SourceRefer

/**
 * Binds ucf2 to List<SourceRefer>; it declares no members of its own.
 */
class DataBackupRestoreSourceReferList1 : ucf2<List<SourceRefer>>()
