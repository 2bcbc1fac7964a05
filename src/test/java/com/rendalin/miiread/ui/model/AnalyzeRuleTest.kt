/*
 * Exercises the rule language used to read book sources: AnalyzeRule selects elements and strings
 * from HTML or JSON content set with a base URL, and AnalyzeUrl turns a URL rule plus key and page
 * into a request. Each test builds its input inline, so every expectation can be checked against
 * the strings above it. Robolectric runs it with a plain Application.
 */
package com.rendalin.miiread.ui.model

import android.app.Application
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeRule
import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rule forms of book sources, on pages made here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyzeRuleTest {
    /**
     * Three items give index rules a first, middle and last entry; the content div mixes <br>,
     * <br/> and &nbsp; to check that textNodes splits lines and trims them.
     */
    private val html = """
        <html><body>
        <div class="list">
          <div class="item"><a href="/b/1">书一</a><span class="author">作者：甲</span></div>
          <div class="item"><a href="/b/2">书二</a><span class="author">作者：乙</span></div>
          <div class="item"><a href="/b/3">书三</a><span class="author">作者：丙</span></div>
        </div>
        <div id="content">第一段<br>第二段<br/>&nbsp;&nbsp;第三段</div>
        </body></html>
    """.trimIndent()

    @Test
    fun defaultRulesSelectListsTextsAndLinks() {
        val rule = AnalyzeRule().setContent(html, "https://site.test/s?q=1")
        val items = rule.getElements("class.list@class.item")
        assertEquals(3, items.size)
        // Each selected element goes into a new AnalyzeRule, so later rules run relative to that
        // item.
        val item = AnalyzeRule().setContent(items[1], "https://site.test/s?q=1")
        assertEquals("书二", item.getString("tag.a@text"))
        // A rule with no @ suffix gives the same text as @text here.
        assertEquals("书二", item.getString("tag.a"))
        assertEquals("https://site.test/b/2", item.getString("tag.a@href", true))
        // The text after ## is removed from the result, so 作者：乙 gives 乙.
        assertEquals("乙", item.getString("class.author@text##作者："))
        // Index, exclusion and reverse order.
        assertEquals("书三", rule.getString("class.item.-1@tag.a@text"))
        // !1 drops index 1 of the three items, leaving the first and third.
        assertEquals(listOf("书一", "书三"), rule.getStringList("class.item!1@tag.a@text"))
        // A leading - reverses the list: still three items, but 书三 comes first.
        assertEquals(3, rule.getElements("-class.item").size)
        assertEquals("书三", AnalyzeRule().setContent(rule.getElements("-class.item")[0]).getString("tag.a@text"))
        // textNodes keeps one paragraph a line.
        assertEquals("第一段\n第二段\n第三段", rule.getString("id.content@textNodes"))
        // CSS and XPath forms.
        assertEquals(listOf("书一", "书二", "书三"), rule.getStringList("@css:div.item > a@text"))
        // An XPath rule beginning with // returns the href attribute; true resolves /b/1 against
        // the page URL.
        assertEquals("https://site.test/b/1", rule.getStringList("//div[@class='item']/a/@href", true)[0])
        // || takes the first rule that gives something, && joins.
        assertEquals("书一", rule.getString("class.none@text||class.item.0@tag.a@text"))
        // && joins both results with a newline.
        assertEquals("书一\n书二", rule.getString("class.item.0@tag.a@text&&class.item.1@tag.a@text"))
    }

    @Test
    fun jsonPathRulesAndScripts() {
        // The ids 7 and 8 are what the script rule below joins; the second item's tags array is
        // empty.
        val json = """{"data":{"list":[{"name":"A","id":7,"tags":["x","y"]},{"name":"B","id":8,"tags":[]}]}}"""
        val rule = AnalyzeRule().setContent(json, "https://api.test/")
        val items = rule.getElements("$.data.list[*]")
        assertEquals(2, items.size)
        val item = AnalyzeRule().setContent(items[0], "https://api.test/")
        assertEquals("A", item.getString("$.name"))
        // {$.id} is filled from the item's JSON, giving /book/7, which resolve joins with the
        // base.
        assertEquals("https://api.test/book/7", item.getString("/book/{$.id}", true).let { AnalyzeUrl.resolve("https://api.test/", it) })
        assertEquals(listOf("A", "B"), rule.getStringList("$..name"))
        // A negative index [-1] picks the last list entry.
        assertEquals("B", rule.getString("$.data.list[-1].name"))
        // A script gets the value before it as result.
        assertEquals("A!", item.getString("$.name@js:result + '!'"))
        // Inside a standalone <js> rule, result holds the whole content as a string, so the script
        // parses it itself.
        assertEquals("7-8", rule.getString("<js>var o = JSON.parse(result); o.data.list.map(function(b){return b.id}).join('-')</js>"))
        // Each paragraph becomes a line and entities are unescaped.
        assertTrue(AnalyzeRule.htmlToText("<p>a</p><p>&lt;b&gt;</p>") == "a\n<b>")
    }

    @Test
    fun urlRulesFillKeyPageBodyAndCharset() {
        // searchKey and searchPage are placeholders; the key is percent-encoded as UTF-8, so 三体
        // gives %E4%B8%89%E4%BD%93, and page 2 fills searchPage.
        val get = AnalyzeUrl("/search?q=searchKey&p=searchPage", "三体", 2, emptyMap(), "https://site.test/")
        assertEquals("https://site.test/search?q=%E4%B8%89%E4%BD%93&p=2", get.url)
        assertEquals(false, get.isPost)
        // An @ splits the URL from a form body, which makes the request a POST; <searchPage-1>
        // gives 0 for page 1, and |char=gbk encodes the key in GBK, so 三 becomes %C8%FD.
        val post = AnalyzeUrl("https://site.test/s@kw=searchKey&page=<searchPage-1>|char=gbk", "三", 1)
        assertEquals("https://site.test/s", post.url)
        assertTrue(post.isPost)
        assertEquals("kw=%C8%FD&page=0", post.body)
        assertEquals("gbk", post.charset)
        // A JSON object after the comma supplies the method, body and headers.
        val opts = AnalyzeUrl("https://site.test/s,{\"method\":\"POST\",\"body\":\"k=searchKey\",\"headers\":{\"X-A\":\"1\"}}", "a", 1)
        assertEquals("https://site.test/s", opts.url)
        assertEquals("k=a", opts.body)
        assertEquals("1", opts.headers["X-A"])
        // A <js> URL rule sees page and key as variables: page 3 gives 3 * 10, so the path is
        // /p/30.
        val js = AnalyzeUrl("<js>'https://site.test/p/' + (page * 10) + '?k=' + key</js>", "z", 3)
        assertEquals("https://site.test/p/30?k=z", js.url)
    }
}
