/*
 * Keeps a card-number field as up to 16 digits in space-separated blocks of four, and moves focus
 * once 16 digits are present.
 */
package formfields

import android.text.Editable

class CardNumberWatcher(private val nextFieldFocus: () -> Unit) : BaseTextWatcher() {

    private var lastText = ""
    override fun afterTextChanged(s: Editable) {
        // Rewriting s calls this method again, and this check ends that loop; above 16 digits
        // lastText keeps its old value, so the earlier text is restored.
        if (s.toString() != lastText) {
            val t1 = s.toString().replace(nonDigits, "")
            if (t1.length <= 16) {
                // Show the digits in blocks of four separated by spaces
                lastText = t1.chunked(4).joinToString(" ")
                s.filters = arrayOf()
            }

            s.replace(0, s.length, lastText, 0, lastText.length)

            if (t1.length == 16) {
                nextFieldFocus()
            }
        }
    }

    companion object {
        private val nonDigits = "[^\\d]".toRegex()
    }
}
