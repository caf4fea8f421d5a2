/*
 * Re-exports view, text, dialog and activity helpers from app.ui2 under the views package. Each
 * one forwards to the aliased import with the same receiver and arguments. The nullable parameters
 * default to null here and are always passed on explicitly, so any defaults of the app.ui2
 * functions never apply through these wrappers.
 */
package views

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui2.clearCompoundDrawables as clearCompoundDrawablesOf
import app.ui2.disableTextSelection as disableTextSelectionOf
import app.ui2.enableView as enableViewOf
import app.ui2.focusAndMoveCursorToEnd as focusAndMoveCursorToEndOf
import app.ui2.scaleByDensity as scaleByDensityOf
import app.ui2.setBackgroundTintRes as setBackgroundTintResOf
import app.ui2.setCompoundDrawableEnd as setCompoundDrawableEndOf
import app.ui2.setCompoundDrawableStart as setCompoundDrawableStartOf
import app.ui2.setDisabled as setDisabledOf
import app.ui2.setExpandedOnShow as setExpandedOnShowOf
import app.ui2.setGone as setGoneOf
import app.ui2.setMaxLength as setMaxLengthOf
import app.ui2.setPaddingDp as setPaddingDpOf
import app.ui2.setTextColorRes as setTextColorResOf
import app.ui2.setTintRes as setTintResOf
import app.ui2.setVisible as setVisibleOf
import app.ui2.setVisibleOrGone as setVisibleOrGoneOf
import app.ui2.showOverLockScreen as showOverLockScreenOf
import com.google.android.material.bottomsheet.BottomSheetDialog

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun TextView.clearCompoundDrawables() = clearCompoundDrawablesOf()

fun EditText.disableTextSelection() = disableTextSelectionOf()

fun View.enableView() = enableViewOf()

fun EditText.focusAndMoveCursorToEnd() = focusAndMoveCursorToEndOf()

/**
 * The receiver is the value, and resources is handed to app.ui2 along with it.
 */
fun Float.scaleByDensity(resources: Resources): Float = scaleByDensityOf(resources)

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) = setBackgroundTintResOf(colorRes)

/**
 * The end drawable resource is required, while setCompoundDrawableStart below also accepts a null
 * resource.
 */
fun TextView.setCompoundDrawableEnd(@DrawableRes drawableRes: Int, @ColorRes drawableColorRes: Int? = null) = setCompoundDrawableEndOf(drawableRes, drawableColorRes)

fun TextView.setCompoundDrawableStart(@DrawableRes drawableRes: Int?, @ColorRes drawableColorRes: Int? = null) = setCompoundDrawableStartOf(drawableRes, drawableColorRes)

fun View.setDisabled() = setDisabledOf()

/**
 * It returns the dialog, so the call can be chained before the dialog is shown.
 */
fun BottomSheetDialog.setExpandedOnShow(): BottomSheetDialog = setExpandedOnShowOf()

fun View.setGone() = setGoneOf()

fun TextView.setMaxLength(maxLength: Int) = setMaxLengthOf(maxLength)

/**
 * An omitted side reaches app.ui2 as null, and how a null side is handled is decided there.
 */
fun View.setPaddingDp(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) = setPaddingDpOf(left, right, top, bottom)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColorResOf(colorRes)

fun ImageView.setTintRes(@ColorRes colorRes: Int) = setTintResOf(colorRes)

fun View.setVisible() = setVisibleOf()

fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGoneOf(visible)

/**
 * The receiver is an Activity, not a View, and the forward passes only that receiver.
 */
fun Activity.showOverLockScreen() = showOverLockScreenOf()
