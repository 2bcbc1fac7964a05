/*
 * Declares an empty class with no fields or methods.
 */
package com.briletec.bookread.data.model.html

class HtmlLogs {
}
