/*
 * Small view extensions: visibility setters, enabled toggles, a LayoutInflater from a view's
 * context, and drawable setters for text and image views.
 */
package views

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun View.gone() {
    visibility = View.GONE
}

/**
 * Same effect as gone: GONE frees the view's layout space, while invisible keeps it.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

/**
 * The JvmName keeps this apart from the extension, which compiles to the same single View
 * parameter.
 */
@JvmName("layoutInflaterOfWithView")
fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)

/**
 * The drawable goes in the right slot of left, top, right, bottom, not the end slot, so
 * right-to-left layouts do not mirror it. The zeros leave the other three slots with no drawable.
 */
fun TextView.setDrawable(@DrawableRes drawableRes: Int) = setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int? = null) =
    app.ui2.ViewUtils.setCompoundDrawableStart(this, drawableRes, tintRes)

fun ImageView.setImage(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun View.setViewDisabled() {
    isEnabled = false
}

fun View.setViewEnabled() {
    isEnabled = true
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
