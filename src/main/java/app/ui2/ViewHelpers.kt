/*
 * Extension helpers that set a view's enabled state, visibility, background tint and compound
 * drawables, plus inflater lookup and a scroll reset for lists. Several are aliases: disable and
 * disableView, gone and hide, show and visible. The three start-drawable setters all go through
 * ViewUtils.setStartDrawableRes.
 */
package app.ui2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun View.disable() {
    isEnabled = false
}

fun View.disableView() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

/**
 * GONE also frees the view's space in layout, unlike the INVISIBLE set by invisible, which keeps
 * it.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

/**
 * This function and the extension above would both compile to a static layoutInflaterOf(View); the
 * JvmName gives this one another JVM name so the two can coexist.
 */
@JvmName("layoutInflaterOfWithView")
fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)

/** Scrolls back to the first item; [top] is the offset of that item in pixels. */
fun RecyclerView.resetRecyclerState(top: Int = 0) {
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, top) ?: scrollToPosition(0)
}

fun View.setBackgroundDrawableRes(@DrawableRes drawableRes: Int) = setBackgroundResource(drawableRes)

/**
 * Resolves the colour resource with the view's own context and wraps it as a single-colour list,
 * so every view state gets the same tint.
 */
fun View.setBackgroundTintColor(@ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun TextView.setCompoundDrawableRes(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setStartDrawableRes(this, drawableRes)

fun TextView.setCompoundDrawableStartRes(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setStartDrawableRes(this, drawableRes)

fun TextView.setDrawableStartRes(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setStartDrawableRes(this, drawableRes)

/**
 * The relative setter places start and end by layout direction; a null slot clears that side, and
 * each drawable is drawn at its intrinsic size.
 */
fun TextView.setDrawables(start: Drawable? = null, top: Drawable? = null, end: Drawable? = null, bottom: Drawable? = null) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

fun TextView.setDrawablesTint(@ColorInt color: Int) = TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Java-style wrappers that take the view as an argument and forward to the extensions of the same
 * name.
 */
fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()
