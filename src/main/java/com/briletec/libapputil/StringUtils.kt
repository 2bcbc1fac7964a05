package com.briletec.libapputil

/** String checks and conversions used by the book and source code. */
object StringUtils {
    private val CN_DIGITS = mapOf(
        '零' to 0, '〇' to 0, '一' to 1, '壹' to 1, '二' to 2, '两' to 2, '贰' to 2, '三' to 3, '叁' to 3,
        '四' to 4, '肆' to 4, '五' to 5, '伍' to 5, '六' to 6, '陆' to 6, '七' to 7, '柒' to 7,
        '八' to 8, '捌' to 8, '九' to 9, '玖' to 9
    )
    private val CN_UNITS = mapOf('十' to 10, '拾' to 10, '百' to 100, '佰' to 100, '千' to 1000, '仟' to 1000)

    @JvmStatic
    fun isContainNumber(str: String?): Boolean = str?.any { it.isDigit() } == true

    @JvmStatic
    fun isNumeric(str: String?): Boolean = !str.isNullOrEmpty() && str.all { it in '0'..'9' }

    /**
     * A number written in digits (full-width too) or in Chinese numerals, white space ignored:
     * "12", "１２", "十二", "一百零五", "两千三百万". -1 when it is neither.
     */
    @JvmStatic
    fun stringToInt(str: String?): Int {
        val text = str?.replace(Regex("\\s+"), "")?.map { if (it in '０'..'９') '0' + (it - '０') else it }
            ?.joinToString("") ?: return -1
        if (text.isEmpty()) return -1
        if (isNumeric(text)) return text.toIntOrNull() ?: -1
        if (text.all { it in CN_DIGITS }) {
            return text.fold(0) { acc, c -> acc * 10 + CN_DIGITS.getValue(c) }
        }
        var total = 0
        var section = 0
        var digit = 0
        for (c in text) {
            when {
                c in CN_DIGITS -> digit = CN_DIGITS.getValue(c)
                c in CN_UNITS -> {
                    section += (if (digit == 0) 1 else digit) * CN_UNITS.getValue(c)
                    digit = 0
                }
                c == '万' -> {
                    total = (total + section + digit) * 10000
                    section = 0
                    digit = 0
                }
                else -> return -1
            }
        }
        return total + section + digit
    }

    @JvmStatic
    fun isJsonObject(text: String?): Boolean = text?.trim()?.let { it.startsWith("{") && it.endsWith("}") } == true

    @JvmStatic
    fun isJsonArray(text: String?): Boolean = text?.trim()?.let { it.startsWith("[") && it.endsWith("]") } == true

    @JvmStatic
    fun isJsonType(text: String?): Boolean = isJsonObject(text) || isJsonArray(text)

    /** Null, empty, or only white space (the full-width space too). */
    @JvmStatic
    fun isTrimEmpty(text: String?): Boolean = trim(text).isEmpty()

    /** Cuts white space, the full-width space included, from both ends; null gives "". */
    @JvmStatic
    fun trim(text: String?): String = text?.trim { it.isWhitespace() || it == '\u3000' } ?: ""

    /** Two digits at least: 7 gives "07". */
    @JvmStatic
    fun numberConvert00(number: Int): String = String.format("%02d", number)

    /** A source's name for display: emoji and symbol marks taken off, spaces trimmed. */
    @JvmStatic
    fun fixSourceDisplayName(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        var i = 0
        while (i < name.length) {
            val cp = name.codePointAt(i)
            val type = Character.getType(cp)
            if (type != Character.OTHER_SYMBOL.toInt() && type != Character.SURROGATE.toInt() &&
                type != Character.PRIVATE_USE.toInt() && cp != 0xFE0F && cp != 0x200D
            ) sb.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        return trim(sb.toString()).ifEmpty { trim(name) }
    }
}
