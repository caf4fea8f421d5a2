/*
 * TextWatcher that forwards the full text after each edit to the owning InputPhoneNumberView's
 * listener; the other two callbacks do nothing.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher internal constructor(
    private val view: InputPhoneNumberView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // The listener is read anew on each edit, so one set later is used, and with none set the
        // edit is dropped.
        view.listener?.onNumberChanged(s.toString())
    }

}
