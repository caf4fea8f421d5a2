/*
 * Text helpers: titleCaseWords lowercases each whitespace-separated word and upper-cases its first
 * letter or digit, and isValidTin checks a ten-digit number against a weighted check digit.
 */
package app.common

import android.text.TextUtils
import kotlin.math.abs

object TaxIdUtils {
    private fun capitalizeFirstLetter(text: String): String {
        return if (text.isNotEmpty()) {
            val sb = StringBuilder(text)
            val firstLetterIndex = indexOfFirstLetterOrDigit(text) // Находит первый значащий символ
            // Every character is lowercased except the first letter or digit, so "(aBC" becomes
            // "(Abc"; with no letter or digit the index is -1 and the whole word is lowercased.
            for (i in sb.indices) {
                sb[i] =
                    if (i == firstLetterIndex) sb[i].uppercaseChar() else sb[i].lowercaseChar()
            }
            sb.toString()
        } else text
    }

    private fun indexOfFirstLetterOrDigit(text: String): Int {
        for (i in text.indices) {
            if (text[i].isLetterOrDigit()) return i
        }
        return -1
    }

    fun titleCaseWords(text: String?): String? {
        return if (text == null) null
        else {
            // Whitespace runs collapse to one space on join; a leading run leaves an empty element
            // that is skipped, so "  hELLO wORLD" becomes " Hello World".
            val words: Array<String> = Regex("\\s+").split(text, 0).toTypedArray()
            for (i in words.indices) {
                if (words[i].isNotEmpty()) {
                    words[i] = capitalizeFirstLetter(words[i])
                }
            }
            TextUtils.join(" ", words)
        }
    }

    fun isValidTin(tin: String): Boolean {
        if (tin.length != 10 || tin == "0000000000") {
            return false
        }
        val tinDigits = tin.map { it.digitToInt() }.toList()
        if (tinDigits.size != 10) {
            return false
        }
        val checksum =
            tinDigits[0] * -1 +
                    tinDigits[1] * 5 +
                    tinDigits[2] * 7 +
                    tinDigits[3] * 9 +
                    tinDigits[4] * 4 +
                    tinDigits[5] * 6 +
                    tinDigits[6] * 10 +
                    tinDigits[7] * 5 +
                    tinDigits[8] * 7
        // The first weight is negative, so the sum can be negative and Kotlin's % keeps that sign;
        // abs after % 10 yields 0..9, and 10 maps to 0. For "1234567899" the sum is 295, 295 % 11
        // = 9, matching the last digit.
        val mod11 = checksum % 11

        return tinDigits[9] == abs(mod11 % 10)
    }
}
