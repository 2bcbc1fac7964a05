package com.rendalin.miiread.contoller.file

import com.google.gson.reflect.TypeToken

import com.briletec.bookread.data.model.book.BookSearch

/**
 * Binds TypeToken to List<BookSearch>; it declares no members of its own.
 */
class DataBackupRestoreBookSearchList1 : TypeToken<List<BookSearch>>()
