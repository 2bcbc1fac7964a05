package com.rendalin.miiread.ui.widget.blur

/** A plain-code blur of ARGB pixels: box blur passes of a radius, three of them giving close to a Gaussian. */
internal object BoxBlur {

    fun blur(px: IntArray, w: Int, h: Int, r: Int, passes: Int = 3) {
        if (w <= 0 || h <= 0 || r <= 0) return
        val tmp = IntArray(px.size)
        repeat(passes) {
            pass(px, tmp, w, h, r, 1, w)
            pass(tmp, px, h, w, r, w, 1)
        }
    }

    /** Blurs [lines] lines of [len] pixels; [step] moves along a line, [lineStep] to the next line. */
    private fun pass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val div = 2 * r + 1
        for (line in 0 until lines) {
            val base = line * lineStep
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val c = src[base + i.coerceIn(0, len - 1) * step]
                a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            for (i in 0 until len) {
                dst[base + i * step] = ((a / div) shl 24) or ((red / div) shl 16) or ((g / div) shl 8) or (b / div)
                val out = src[base + (i - r).coerceIn(0, len - 1) * step]
                val inn = src[base + (i + r + 1).coerceIn(0, len - 1) * step]
                a += (inn ushr 24) - (out ushr 24)
                red += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }
}
