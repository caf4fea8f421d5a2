/*
 * Small View extensions that enable a view, set its visibility, image or start drawable, or get a
 * LayoutInflater for its context; setVisible and setGone take the view as an ordinary argument.
 */
package passkey

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

fun View.enable() {
    isEnabled = true
}

fun View.gone() {
    visibility = View.GONE
}

fun ImageView.loadImage(@DrawableRes drawableRes: Int) = setImageResource(drawableRes)

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

/**
 * The JvmName is needed because this function and the extension above both compile to a static
 * layoutInflaterOf(View) method.
 */
@JvmName("layoutInflaterOfWithView")
fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)

fun TextView.setCompoundDrawableRes(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setStartDrawableRes(this, drawableRes)

fun View.visible() {
    visibility = View.VISIBLE
}

fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()
