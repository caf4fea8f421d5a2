/*
 * Forwards each text change to an optional callback as a string; the other two callbacks do
 * nothing unless a subclass overrides them.
 */
package formfields

import android.text.Editable
import android.text.TextWatcher

open class BaseTextWatcher(private val textChangedCallback: ((String) -> Unit)? = null) :
    TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence reaches the callback as the text "null".
        textChangedCallback?.invoke("$s")
    }

}
