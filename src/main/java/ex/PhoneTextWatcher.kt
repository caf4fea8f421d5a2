package ex

import android.text.Editable
import android.widget.EditText
import formfields.BaseTextWatcher
import phone2.PhoneMask

/**
 * Spaces the number as it is typed: after the dial code "00 000 00 00", a full number
 * "+000 00 000 00 00". The cursor goes to the end when a space is added; deleting adds none, so a
 * space can be erased.
 */
class PhoneTextWatcher(private val editText: EditText) : BaseTextWatcher() {

    private var deleting = false

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        deleting = count < before
    }

    override fun afterTextChanged(s: Editable) {
        if (deleting) return
        val mask = if (s.startsWith("+")) FULL_MASK else PhoneMask.Default.phoneNumberMask
        var changed = false
        mask.indices.filter { mask[it] == ' ' }.forEach { position ->
            if (s.length > position && s[position] != ' ') {
                s.insert(position, " ")
                changed = true
            }
        }
        if (changed) editText.setSelection(s.length)
    }

    private companion object {
        const val FULL_MASK = "+000 00 000 00 00"
    }
}
