/*
 * View and Context extension helpers that forward, under the same names, to app.ui2, so code in
 * package passkey can call them without that import. Each target is imported under an alias ending
 * in Of, which keeps the forwarded function apart from the declaration that forwards to it. The
 * defaults written here, such as the ColorRes2 text colours and the null paddings, are what
 * callers get when they leave those arguments out.
 */
package passkey

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.mocklocation.ColorRes2
import app.ui2.buildSeparatedSpannable as buildSeparatedSpannableOf
import app.ui2.buildStringsSpannable as buildStringsSpannableOf
import app.ui2.clearCompoundDrawables as clearCompoundDrawablesOf
import app.ui2.getColorCompat as getColorCompatOf
import app.ui2.layoutInflater as layoutInflaterOf
import app.ui2.setBackgroundColorRes as setBackgroundColorResOf
import app.ui2.setBackgroundHexColor as setBackgroundHexColorOf
import app.ui2.setBackgroundTintRes as setBackgroundTintResOf
import app.ui2.setDisabled as setDisabledOf
import app.ui2.setGone as setGoneOf
import app.ui2.setImageRes as setImageResOf
import app.ui2.setPaddingDp as setPaddingDpOf
import app.ui2.setTextColorRes as setTextColorResOf
import app.ui2.setTintRes as setTintResOf
import app.ui2.setVisibilityFlag as setVisibilityFlagOf
import app.ui2.setVisible as setVisibleOf
import app.ui2.setVisibleOrGone as setVisibleOrGoneOf
import app.ui2.toPixels as toPixelsOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui2.viewBinding as viewBindingOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Context.buildSeparatedSpannable(
    text1: String,
    text2: String,
    @ColorRes text1ColorRes: Int = ColorRes2.firstTextColor,
    @ColorRes text2ColorRes: Int = ColorRes2.secondTextColor,
    separator: String
): Spannable = buildSeparatedSpannableOf(text1, text2, text1ColorRes, text2ColorRes, separator)

/**
 * The list holds string resource ids, which app.ui2 joins into one Spannable.
 */
fun Context.buildStringsSpannable(stringsRes: List<Int>): Spannable = buildStringsSpannableOf(stringsRes)

/**
 * The return type is inferred from app.ui2's clearCompoundDrawables.
 */
fun TextView.clearCompoundDrawables() = clearCompoundDrawablesOf()

/**
 * Returns whatever app.ui2 resolves for the colour resource.
 */
fun Context.getColorCompat(@ColorRes colorId: Int) = getColorCompatOf(colorId)

fun View.layoutInflater(): LayoutInflater = layoutInflaterOf()

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = setBackgroundColorResOf(colorRes)

/**
 * The colour arrives as a hex string that app.ui2 parses.
 */
fun View.setBackgroundHexColor(hexColor: String) = setBackgroundHexColorOf(hexColor)

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) = setBackgroundTintResOf(colorRes)

/**
 * Forwards without arguments; what disabled means is decided in app.ui2.
 */
fun View.setDisabled() = setDisabledOf()

fun View.setGone() = setGoneOf()

/**
 * tintRes defaults to null and is passed on as null when the caller gives none.
 */
fun ImageView.setImageRes(@DrawableRes id: Int, @ColorRes tintRes: Int? = null) = setImageResOf(id, tintRes)

/**
 * Each side defaults to null and is passed to app.ui2 as given.
 */
fun View.setPaddingDp(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) = setPaddingDpOf(left, right, top, bottom)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColorResOf(colorRes)

fun ImageView.setTintRes(@ColorRes colorRes: Int) = setTintResOf(colorRes)

/**
 * Takes the visibility as a flag, unlike setVisible and setGone, which each set one state.
 */
fun View.setVisibilityFlag(visible: Boolean) = setVisibilityFlagOf(visible)

fun View.setVisible() = setVisibleOf()

/**
 * Also takes a flag, but names the two states it switches between: visible or gone.
 */
fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGoneOf(visible)

/**
 * The Context is needed to read the screen density for the conversion.
 */
fun Int.toPixels(context: Context): Int = toPixelsOf(context)

/**
 * onDisposeAction defaults to a no-op and is handed to app.ui2 with the binding factory.
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T, onDisposeAction: (T) -> Unit = {}) = viewBindingOf(factory, onDisposeAction)
