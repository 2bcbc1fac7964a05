package com.rendalin.miiread.ui.extra.pageview.loader

import com.briletec.bookread.data.model.book.BookChapter
import com.briletec.bookread.data.model.book.BookShelf
import net.sf.jazzlib.ZipFile
import nl.siegmann.epublib.domain.Book
import nl.siegmann.epublib.domain.Resource
import nl.siegmann.epublib.domain.TOCReference
import nl.siegmann.epublib.epub.EpubReader
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter
import org.jsoup.select.NodeTraversor
import java.io.File
import java.io.IOException

/**
 * A local EPUB book: [BookShelf.noteUrl] is the file. A chapter is a table-of-contents entry:
 * its chapterUrl ends with "::" and the entry's href (with its #fragment), as [listChapters]
 * writes it. The text runs from the entry's anchor to the next entry's, over the spine files in
 * between.
 */
class PageLoaderEpub(book: BookShelf) : LocalPageLoader(book) {
    @Volatile
    private var epub: Book? = null

    private fun epub(): Book = epub ?: (readBook(File(book.noteUrl)) ?: throw IOException("Cannot read ${book.noteUrl}"))
        .also { epub = it }

    override fun readContent(chapter: BookChapter): String {
        val epub = epub()
        val (href, fragment) = hrefOf(chapter.chapterUrl)
        val resource = epub.resources.getByHref(href)
            ?: epub.spine.getResource(chapter.chapterIndex)
            ?: throw IOException("No file $href in ${book.noteUrl}")
        val next = chapterList.getOrNull(chapter.chapterIndex + 1)?.let { hrefOf(it.chapterUrl) }
        val spine = epub.spine
        val from = spine.getResourceIndex(resource)
        val sb = StringBuilder()
        if (next != null && next.first == resource.href) {
            sb.append(htmlText(resource, fragment, next.second))
        } else {
            sb.append(htmlText(resource, fragment, null))
            val to = next?.let { spine.getResourceIndex(it.first) } ?: spine.size()
            if (from >= 0 && to > from + 1) {
                for (i in from + 1 until to) {
                    sb.append('\n').append(htmlText(spine.getResource(i), null, null))
                }
            }
            if (next != null && to > from && from >= 0 && next.second != null) {
                // the next entry starts inside its file: the text before its anchor is ours
                sb.append('\n').append(htmlText(spine.getResource(to), null, next.second))
            }
        }
        return sb.toString()
    }

    override fun close() {
        epub = null
    }

    companion object {
        private const val SEP = "::"
        private val BLOCKS = setOf(
            "p", "div", "br", "h1", "h2", "h3", "h4", "h5", "h6", "li", "tr", "blockquote", "section",
            "article", "pre", "hr", "dt", "dd", "table", "ul", "ol", "header", "footer", "figure", "figcaption"
        )

        /** Reads an EPUB file; null when it can't be read. */
        @JvmStatic
        fun readBook(file: File): Book? = try {
            // read through its zip directory: a file that is no zip fails at once (a stream loops on it)
            val zip = ZipFile(file)
            try { EpubReader().readEpub(zip) } finally { zip.close() }
        } catch (e: Throwable) {
            null
        }

        /**
         * The chapters of an EPUB: its table of contents, depth first (the spine files when it
         * has none). chapterUrl is "[noteUrl]::href#fragment".
         */
        fun listChapters(file: File, noteUrl: String = file.absolutePath): List<BookChapter> {
            val epub = readBook(file) ?: return emptyList()
            val entries = ArrayList<Pair<String, String>>()
            fun walk(refs: List<TOCReference>?) {
                refs?.forEach { ref ->
                    val href = ref.completeHref
                    if (ref.resource != null && !href.isNullOrEmpty()) {
                        entries.add((ref.title?.trim().takeUnless { it.isNullOrEmpty() } ?: "第${entries.size + 1}节") to href)
                    }
                    walk(ref.children)
                }
            }
            walk(epub.tableOfContents?.tocReferences)
            if (entries.isEmpty()) {
                epub.spine.spineReferences.forEach { ref ->
                    val res = ref.resource ?: return@forEach
                    entries.add((res.title?.trim().takeUnless { it.isNullOrEmpty() } ?: "第${entries.size + 1}节") to res.href)
                }
            }
            return entries.mapIndexed { i, (title, href) ->
                BookChapter(
                    chapterUrl = "$noteUrl$SEP$href",
                    chapterName = title,
                    chapterIndex = i,
                    noteUrl = noteUrl,
                    tag = BookShelf.LOCAL_TAG
                )
            }
        }

        /** href and fragment of a chapterUrl written by [listChapters] (or of a bare href). */
        private fun hrefOf(chapterUrl: String): Pair<String, String?> {
            val ref = if (chapterUrl.contains(SEP)) chapterUrl.substringAfterLast(SEP) else chapterUrl
            val hash = ref.indexOf('#')
            return if (hash < 0) ref to null else ref.substring(0, hash) to ref.substring(hash + 1).ifEmpty { null }
        }

        /** The text of an (X)HTML [resource], from the element with id [from] to the one with id [to]. */
        private fun htmlText(resource: Resource?, from: String?, to: String?): String {
            if (resource == null) return ""
            val html = String(resource.data, charsetOf(resource.inputEncoding))
            val body = Jsoup.parse(html).body()
            val sb = StringBuilder()
            var collecting = from == null
            NodeTraversor.filter(object : NodeFilter {
                override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
                    if (node is Element) {
                        val id = node.id().ifEmpty { node.attr("name") }
                        if (to != null && id == to && collecting) return NodeFilter.FilterResult.STOP
                        if (!collecting && id == from) collecting = true
                        val name = node.normalName()
                        if (name == "script" || name == "style") return NodeFilter.FilterResult.SKIP_ENTIRELY
                        if (name in BLOCKS) sb.append('\n')
                    } else if (node is TextNode && collecting) {
                        sb.append(node.text())
                    }
                    return NodeFilter.FilterResult.CONTINUE
                }

                override fun tail(node: Node, depth: Int): NodeFilter.FilterResult {
                    if (node is Element && node.normalName() in BLOCKS) sb.append('\n')
                    return NodeFilter.FilterResult.CONTINUE
                }
            }, body)
            return sb.toString()
        }

        private fun charsetOf(name: String?): java.nio.charset.Charset = try {
            if (name.isNullOrBlank()) Charsets.UTF_8 else java.nio.charset.Charset.forName(name)
        } catch (e: Exception) {
            Charsets.UTF_8
        }
    }
}
