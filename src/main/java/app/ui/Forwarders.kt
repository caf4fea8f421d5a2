/*
 * Re-exposes four app.ui2 helpers under app.ui, each a one-line call to the aliased original.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui2.colorizeText as colorizeTextOf
import app.ui2.setCompoundDrawableStart as setCompoundDrawableStartOf
import app.ui2.setGone as setGoneOf
import app.ui2.setVisible as setVisibleOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Context.colorizeText(text: String, @ColorRes colorRes: Int): SpannableString = colorizeTextOf(text, colorRes)

/**
 * Both resource arguments are nullable and passed through unchanged, so what null does rests with
 * app.ui2.
 */
fun TextView.setCompoundDrawableStart(@DrawableRes drawableRes: Int?, @ColorRes drawableColorRes: Int? = null) = setCompoundDrawableStartOf(drawableRes, drawableColorRes)

fun View.setGone() = setGoneOf()

fun View.setVisible() = setVisibleOf()
