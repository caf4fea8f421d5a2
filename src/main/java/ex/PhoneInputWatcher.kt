package ex

import android.text.Editable
import android.widget.EditText
import formfields.BaseTextWatcher
import phone2.PhoneMask

/**
 * Keeps the field to a phone number: digits and spaces, a plus only in front, and no more digits
 * than the number holds (12 with the dial code, 9 after it).
 */
class PhoneInputWatcher(private val editText: EditText) : BaseTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        val maxDigits = if (s.startsWith("+")) FULL_DIGITS else PhoneMask.Default.phoneNumberLength
        var digits = 0
        var index = 0
        while (index < s.length) {
            val char = s[index]
            val allowed = when {
                char.isDigit() -> ++digits <= maxDigits
                char == ' ' -> true
                else -> char == '+' && index == 0
            }
            if (allowed) index++ else s.delete(index, index + 1)
        }
        if (editText.selectionEnd > s.length) editText.setSelection(s.length)
    }

    private companion object {
        const val FULL_DIGITS = 12
    }
}
