/*
 * Strips non-digits from the field and calls the focus callback each time exactly three digits
 * remain; the length itself is not capped.
 */
package formfields

import android.text.Editable

class ThreeDigitWatcher(private val nextFieldFocus: () -> Unit) : BaseTextWatcher() {

    private var lastText = ""
    override fun afterTextChanged(s: Editable) {
        // The replace below calls this again, and the match with lastText stops it there.
        if (s.toString() != lastText) {
            lastText = s.toString().replace(nonDigits, "")
            s.replace(0, s.length, lastText, 0, lastText.length)

            if (lastText.length == 3) {
                nextFieldFocus()
            }
        }
    }

    companion object {
        private val nonDigits = "[^\\d]".toRegex()
    }
}
