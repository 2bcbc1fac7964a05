/*
 * Splits a comma-separated text into a word count, a serialization state and a category inside the
 * constructor. A piece with a digit becomes words while words is still empty. A piece containing
 * 连载 or 完结 becomes state, and later ones overwrite it. The first other non-empty piece becomes
 * kind, and the next one becomes state if none is set. Null text leaves all three null.
 */
package com.briletec.bookread.data.model.book

import com.briletec.libapputil.StringUtils
import java.text.DecimalFormat

/**
 * 书籍类型：从逗号分隔的文本中解析字数、状态和分类
 */
class BookKind(text: String?) {
    var words: String? = null
        private set
    var state: String? = null
        private set
    var kind: String? = null
        private set
    init {
        val listText: List<String> = if (text != null) text.split(",") else emptyList()
        for (item in listText) {
            val isContainNumber = StringUtils.isContainNumber(item)
            if (isContainNumber) {
                // Once words is set, later pieces with digits fall through to the state and kind
                // checks.
                if (words.isNullOrEmpty()) {
                    // 检查是否全为数字
                    if (StringUtils.isNumeric(item)) {
                        // 字数
                        val num: Int = item.toInt()
                        if (num > 0) {
                            words = "${num}字"
                            // Above ten thousand, 123456 gives 12.3456, which formats as 12.3万字;
                            // 5000 stays 5000字, and zero leaves words unset.
                            if (num > 10000) {
                                val dt = DecimalFormat("#.#")
                                words = dt.format(num * 1.0f / 10000) + "万字"
                            }
                        }
                    } else {
                        this.words = item
                    }
                    continue
                }
            }

            val isMatching = Regex(".*(连载|完结).*").matches(item)
            if (isMatching) {
                this.state = item
                continue
            }

            if (this.kind.isNullOrEmpty() && item.isNotEmpty()) {
                this.kind = item
                continue
            }

            if (this.state.isNullOrEmpty()) {
                if (item.isNotEmpty()) {
                    this.state = item
                    continue
                }
            }

            if (this.words != null && this.state != null && this.kind != null) {
                break
            }
        }
    }
}
