package com.rendalin.miiread.contoller.file

import OooooOO.ucf2

import com.briletec.bookread.data.model.source.SourceMbs

/**
 * Binds ucf2 to List<SourceMbs>; it declares no members of its own.
 */
class DataBackupRestoreSourceMbsList1 : ucf2<List<SourceMbs>>()
