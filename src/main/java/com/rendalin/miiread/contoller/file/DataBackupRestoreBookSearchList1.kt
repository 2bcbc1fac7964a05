package com.rendalin.miiread.contoller.file

import OooooOO.ucf2

import com.briletec.bookread.data.model.book.BookSearch

/**
 * Binds ucf2 to List<BookSearch>; it declares no members of its own.
 */
class DataBackupRestoreBookSearchList1 : ucf2<List<BookSearch>>()
