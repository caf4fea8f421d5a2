/*
 * Gives callers view, keyboard, dialog, inflater and dimension helpers as static-style methods on
 * one object. Each method forwards to an extension function, sometimes under a second name or with
 * its arguments reordered, and the object keeps no state.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The view helpers of ViewUtils.kt, called as `ViewUtils.x(view, …)`. */
object ViewUtils {
    fun setVisible(view: View) = view.setVisible()
    fun setGone(view: View) = view.setGone()
    fun setInvisible(view: View) = view.setInvisible()
    /**
     * show and hide forward to the same calls as setVisible and setGone, so hide gives GONE, not
     * INVISIBLE.
     */
    fun show(view: View) = view.setVisible()
    fun hide(view: View) = view.setGone()
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)
    fun setVisibilityFlag(view: View, visible: Boolean) = view.setVisibilityFlag(visible)
    fun enableView(view: View) = view.enableView()
    fun setDisabled(view: View) = view.setDisabled()
    /**
     * disableView and setDisabled both reach setDisabled, while enableView goes to its own
     * extension.
     */
    fun disableView(view: View) = view.setDisabled()
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) = view.setTextColorRes(colorRes)
    fun applyTextColor(view: TextView, @ColorRes colorRes: Int) = view.setTextColorRes(colorRes)
    fun setBackgroundTintRes(view: View, @ColorRes colorRes: Int) = view.setBackgroundTintRes(colorRes)
    fun setButtonTint(view: RadioButton, @ColorInt color: Int) = view.setButtonTint(color)
    fun setCompoundDrawableStart(view: TextView, @DrawableRes drawableRes: Int?, @ColorRes colorRes: Int? = null) =
        view.setCompoundDrawableStart(drawableRes, colorRes)
    /**
     * Forwards only the drawable, leaving the colour to whatever the extension's default is; the
     * start-drawable setters in ViewHelpers all end up here.
     */
    fun setStartDrawableRes(view: TextView, @DrawableRes drawableRes: Int) = view.setCompoundDrawableStart(drawableRes)
    /**
     * Despite its name, this puts the drawable in the end slot through setCompoundDrawableEnd.
     */
    fun setCompoundDrawable(view: TextView, @DrawableRes drawableRes: Int) = view.setCompoundDrawableEnd(drawableRes)
    /**
     * The absolute setter treats 0 as "no drawable", so only the bottom slot is set and the left,
     * top and right drawables are cleared.
     */
    fun setCompoundDrawableBottom(view: TextView, @DrawableRes drawableRes: Int) =
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableRes)
    fun clearCompoundDrawables(view: TextView) = view.clearCompoundDrawables()
    fun tintCompoundDrawables(view: TextView, @ColorInt color: Int) = view.tintCompoundDrawables(color)
    fun setDrawableRes(view: ImageView, @DrawableRes drawableRes: Int) = view.setImageRes(drawableRes)
    fun setImageResAndTint(view: ImageView, @DrawableRes drawableRes: Int, @ColorRes tintRes: Int) = view.setImageRes(drawableRes, tintRes)
    fun setMaxLength(view: TextView, maxLength: Int) = view.setMaxLength(maxLength)
    /**
     * The arguments are in start, end, top, bottom order and are forwarded in that same order;
     * nulls are passed on for setPaddingDp to handle.
     */
    fun setPaddings(view: View, paddingStart: Int? = null, paddingEnd: Int? = null, paddingTop: Int? = null, paddingBottom: Int? = null) =
        view.setPaddingDp(paddingStart, paddingEnd, paddingTop, paddingBottom)
    fun showSoftKeyboard(view: View, context: Context) = view.showSoftKeyboard(context)
    fun hideKeyboardInActivity(activity: Activity) = activity.hideKeyboardInActivity()
    fun showOverLockScreen(activity: Activity) = activity.showOverLockScreen()
    fun setExpandedOnShow(dialog: BottomSheetDialog) = dialog.setExpandedOnShow()
    /**
     * layoutInflaterOf goes through a layoutInflater() extension, while getLayoutInflater calls
     * LayoutInflater.from directly.
     */
    fun layoutInflaterOf(view: View): LayoutInflater = view.layoutInflater()
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
    /**
     * The three density conversions differ in signature: toPixels takes an Int dp followed by the
     * context, while dpToPx and dpToPixelRounded take the context followed by a Float dp.
     */
    fun toPixels(dp: Int, context: Context) = dp.toPixels(context)
    fun dpToPx(context: Context, dp: Float) = context.dpToPx(dp)
    fun dpToPixelRounded(context: Context, dp: Float) = context.dpToPixelRounded(dp)
    fun scaleByDensity(value: Float, resources: Resources) = value.scaleByDensity(resources)
    fun getDrawableCompat(context: Context, @DrawableRes drawableRes: Int) = context.getDrawableCompat(drawableRes)
    fun buildStringsSpannable(context: Context, stringsRes: List<Int>): Spannable = context.buildStringsSpannable(stringsRes)
    /**
     * This method takes the separator before the colours and text2 last, while the extension
     * expects text1, text2, the two colours and then the separator. The call reorders them, so
     * positional callers must follow this method's order.
     */
    fun buildSeparatedSpannable(context: Context, text1: String, separator: String, @ColorRes text1ColorRes: Int, @ColorRes text2ColorRes: Int, text2: String): Spannable =
        context.buildSeparatedSpannable(text1, text2, text1ColorRes, text2ColorRes, separator)

    /** "done/total" with the two counts in their own colours. */
    fun buildChangeSpannable(context: Context, done: String, total: String): Spannable = context.buildTwoColorSpannable(done, total)
}
