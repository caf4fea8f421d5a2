package app.network4

import gd.m_2
import java.io.EOFException
import wg.e_2

/** Returns true if the first bytes of this buffer contain no control characters other than whitespace. */
fun e_2.isPlainText(): Boolean = try {
    val prefix = e_2()
    val byteCount = m_2.i(v0(), 64L)
    o(prefix, 0L, byteCount)

    var i = 0
    // At most 16 code points are checked; if the prefix runs out first, the text counts as plain.
    while (i < 16) {
        if (prefix.b0()) {
            return true
        }
        val codePoint = prefix.t0()
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
            return false
        }
        i++
    }
    true
} catch (_: EOFException) {
    // An EOFException while reading the prefix makes the result false.
    false
}
