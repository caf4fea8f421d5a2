/*
 * Strips non-digits from the field and, if a callback was given, calls it whenever exactly two
 * digits remain; the length is not capped.
 */
package formfields

import android.text.Editable

class TwoDigitWatcher(private val nextFieldFocus: (() -> Unit)? = null) : BaseTextWatcher() {

    private var lastText = ""
    override fun afterTextChanged(s: Editable) {
        // The replace below re-enters here, and the match with lastText ends it.
        if (s.toString() != lastText) {
            lastText = s.toString().replace(nonDigits, "")
            s.replace(0, s.length, lastText, 0, lastText.length)

            if (lastText.length == 2) {
                nextFieldFocus?.invoke()
            }
        }
    }

    companion object {
        private val nonDigits = "[^\\d]".toRegex()
    }
}
