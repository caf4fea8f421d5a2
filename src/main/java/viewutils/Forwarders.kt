package viewutils

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui2.setBackgroundColorRes as setBackgroundColorResOf
import app.ui2.setCompoundDrawableTop as setCompoundDrawableTopOf
import app.ui2.setVisibleOrGone as setVisibleOrGoneOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = setBackgroundColorResOf(colorRes)

fun TextView.setCompoundDrawableTop(@DrawableRes drawableRes: Int?, @ColorRes drawableColorRes: Int? = null) = setCompoundDrawableTopOf(drawableRes, drawableColorRes)

fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGoneOf(visible)
