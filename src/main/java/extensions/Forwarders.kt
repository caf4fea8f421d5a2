/*
 * Re-exposes helpers from app.ui2, app.common, app.numeric and app.theme2 as top-level functions
 * in extensions, so callers need only this package. Each body is a single call to an aliased
 * import, with the same receiver and arguments. The Of suffix on each alias keeps a forwarder from
 * calling itself, because it shares its name and receiver with the helper it wraps.
 */
package extensions

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.common.startsWithAny as startsWithAnyOf
import app.numeric.ifNotEmpty as ifNotEmptyOf
import app.numeric.isNotNullOrEmpty
import app.numeric.isNotNullOrEmpty as isNotNullOrEmptyOf
import app.numeric.isTrue as isTrueOf
import app.numeric.isZero as isZeroOf
import app.numeric.millisToSecondsLong as millisToSecondsLongOf
import app.numeric.roundToOneDecimalDouble as roundToOneDecimalDoubleOf
import app.theme2.setPreviousResult as setPreviousResultOf
import app.ui2.clearCompoundDrawables as clearCompoundDrawablesOf
import app.ui2.enableView as enableViewOf
import app.ui2.isVisible as isVisibleOf
import app.ui2.scaleByDensity as scaleByDensityOf
import app.ui2.setBackgroundRes as setBackgroundResOf
import app.ui2.setBackgroundTintRes as setBackgroundTintResOf
import app.ui2.setDisabled as setDisabledOf
import app.ui2.setGone as setGoneOf
import app.ui2.setIconResource as setIconResourceOf
import app.ui2.setTextColorRes as setTextColorResOf
import app.ui2.setTintRes as setTintResOf
import app.ui2.setVisible as setVisibleOf
import app.ui2.setVisibleOrGone as setVisibleOrGoneOf
import java.math.BigDecimal

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun TextView.clearCompoundDrawables() = clearCompoundDrawablesOf()

fun View.enableView() = enableViewOf()

/**
 * The Unit? result is whatever ifNotEmptyOf returns, passed back unchanged.
 */
fun String?.ifNotEmpty(block: (String) -> Unit): Unit? = ifNotEmptyOf(block)

fun String?.isNotNullOrEmpty(): Boolean = isNotNullOrEmptyOf()

fun Boolean?.isTrue(): Boolean = isTrueOf()

@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value.isTrueOf()

fun View.isVisible(): Boolean = isVisibleOf()

fun BigDecimal.isZero(): Boolean = isZeroOf()

/**
 * The conversion and any rounding it does are left entirely to the app.numeric helper.
 */
fun Long.millisToSecondsLong(): Long = millisToSecondsLongOf()

fun Float.roundToOneDecimalDouble(): Double = roundToOneDecimalDoubleOf()

fun Float.scaleByDensity(resources: Resources): Float = scaleByDensityOf(resources)

fun View.setBackgroundRes(@DrawableRes drawableRes: Int) = setBackgroundResOf(drawableRes)

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) = setBackgroundTintResOf(colorRes)

fun View.setDisabled() = setDisabledOf()

fun View.setGone() = setGoneOf()

/**
 * The type T is passed through as is, so any result type the helper accepts is accepted here.
 */
fun <T> Fragment.setPreviousResult(key: String, result: T) = setPreviousResultOf(key, result)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColorResOf(colorRes)

fun ImageView.setTintRes(@ColorRes colorRes: Int) = setTintResOf(colorRes)

fun View.setVisible() = setVisibleOf()

fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGoneOf(visible)

/**
 * The spread operator hands the vararg array on as separate arguments.
 */
fun String.startsWithAny(vararg values: String) = startsWithAnyOf(*values)

/**
 * The name differs from the helper it calls: setIconResource takes both the drawable and the
 * colour resource.
 */
fun ImageView.setIconAndTint(@DrawableRes iconDrawableId: Int, @ColorRes iconColorId: Int) = setIconResourceOf(iconDrawableId, iconColorId)
