package com.briletec.bookread.data.model.book

/** A book of a source: its url, the source tag and the source's own variables. */
interface IBook {
    var noteUrl: String
    var tag: String?
    var variable: String?
    val variableMap: Map<String, String>

    fun putVariable(key: String, value: String)
}
