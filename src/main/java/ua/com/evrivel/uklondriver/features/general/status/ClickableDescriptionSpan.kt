/*
 * Forwards clicks on a span of text to an assignable View.OnClickListener and draws that text
 * without an underline.
 */
package ua.com.evrivel.uklondriver.features.general.status

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableDescriptionSpan : ClickableSpan() {

    /**
     * Must be assigned before the span can be clicked, because reading an unset lateinit in
     * onClick throws.
     */
    lateinit var listener: View.OnClickListener

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    // Keeps the clickable text without the default underline
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
