/*
 * Small View, EditText and ImageView extensions that set focus, cursor position, the enabled flag,
 * visibility, a drawable or a color tint on the receiver.
 */
package ua.com.evrivel.uklondriver.utils.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Puts the cursor at the end and the focus on the field. */
fun EditText.accentOnEditText() {
    requestFocus()
    // Selecting at text.length puts the caret after the last character; for "abc" the index is 3.
    setSelection(text.length)
}

fun View.disable() {
    isEnabled = false
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's space in the layout, whereas gone() frees it.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun moveCursorToEndLine(editText: EditText) = editText.setSelection(editText.text.length)

fun ImageView.setDrawableRes(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setDrawableRes(this, drawableRes)

/**
 * The color resource is resolved against the view's own context, so theme-dependent colors follow
 * that context.
 */
fun ImageView.setImageColorRes(@ColorRes colorRes: Int) = setColorFilter(ContextCompat.getColor(context, colorRes))

fun View.visible() {
    visibility = View.VISIBLE
}
