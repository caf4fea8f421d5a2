/*
 * Small helpers for views, text and image views, activities and bottom sheets. Some set visibility
 * or the enabled state directly, and others hand off to app.theme2.ActivityTransitions or
 * app.ui2.ViewUtils. Several come in pairs: an extension, plus a plain function with its own
 * @JvmName so Java gets a distinct static method.
 */
package extensions

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Activity.applyCloseTransition() = app.theme2.ActivityTransitions.applyCloseTransition(this)

/**
 * Makes the same call as applyCloseTransition, but its block body returns Unit instead of the
 * helper's result.
 */
fun Activity.closeWithTransition() {
    app.theme2.ActivityTransitions.applyCloseTransition(this)
}

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

fun BottomSheetDialog.expandOnShow() = app.ui2.ViewUtils.setExpandedOnShow(this)

/**
 * FROM_HTML_MODE_LEGACY separates block-level elements with blank lines, as the older
 * Html.fromHtml did.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlWithText")
fun fromHtml(text: String): Spanned = text.fromHtml()

fun View.gone() {
    visibility = View.GONE
}

/**
 * Only VISIBLE counts; INVISIBLE and GONE both give false, and a VISIBLE view inside a hidden
 * parent still gives true.
 */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun View.layoutInflaterOf(): LayoutInflater = LayoutInflater.from(context)

@JvmName("layoutInflaterOfWithView")
fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)

/**
 * A null flag is read as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

fun Activity.restrictScreenCapture() = app.theme2.ActivityTransitions.restrictScreenCapture(this)

@JvmName("restrictScreenCaptureOf")
fun restrictScreenCapture(activity: Activity) = activity.restrictScreenCapture()

/**
 * This and setCompoundDrawableRes make the same ViewUtils call, so either name gives the same
 * start drawable.
 */
fun TextView.setCompoundDrawable(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setStartDrawableRes(this, drawableRes)

fun TextView.setCompoundDrawableRes(@DrawableRes drawableRes: Int) = app.ui2.ViewUtils.setStartDrawableRes(this, drawableRes)

/**
 * tintRes defaults to null and is passed on unchanged, leaving the untinted case to ViewUtils.
 */
fun TextView.setDrawableStart(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int? = null) =
    app.ui2.ViewUtils.setCompoundDrawableStart(this, drawableRes, tintRes)

/**
 * The zero ids leave no start, end or bottom drawable; intrinsic bounds size the top drawable to
 * its own dimensions.
 */
fun TextView.setDrawableTop(@DrawableRes drawableRes: Int) = setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)

fun ImageView.setImageWithTint(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int) = app.ui2.ViewUtils.setImageResAndTint(this, drawableRes, tintRes)

fun TextView.setTintedDrawableTop(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
    // The tint list holds one resolved colour, so every state gets the same tint. It applies to
    // all of the view's compound drawables, not just the top one.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, tintRes)))
}

fun View.visible() {
    visibility = View.VISIBLE
}
