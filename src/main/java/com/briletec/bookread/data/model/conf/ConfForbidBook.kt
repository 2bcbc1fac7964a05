package com.briletec.bookread.data.model.conf

import com.google.gson.Gson

/** The served list of books that searches hide or mark (ForbidMgr). */
class ConfForbidBook(var data: List<Book> = emptyList()) {
    /**
     * match: 0 equal, 1 contains, 2 starts with, 3 ends with, 4 every listed word in name or
     * author. keep: still listed, rights: held back for copyright, except: an author let through.
     */
    class Book(
        var name: String? = null,
        var author: String? = null,
        var match: Int = 0,
        var keep: Boolean = false,
        var rights: Boolean = false,
        var except: Boolean = false
    )

    companion object {
        fun fromJson(json: String): ConfForbidBook =
            Gson().fromJson(json, ConfForbidBook::class.java) ?: ConfForbidBook()
    }
}
