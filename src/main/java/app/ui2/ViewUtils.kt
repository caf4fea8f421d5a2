/*
 * Extension helpers for Android views, text and resources, grouped around visibility, the soft
 * keyboard, tinting, dp-to-pixel sizing and styled text. Most helpers change a view in place and
 * return nothing. The spannable builders return new text that a caller must set on a TextView
 * itself. Several helpers build on each other: the margin and padding helpers size through
 * toPixels, the compound-drawable setters tint through tintCompoundDrawablesRes, and the two-color
 * and old/new builders both end in a SpannableStringBuilder join.
 */
package app.ui2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.DimenResources
import app.mocklocation.Ids
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only assigns when the view is not already GONE, so a view that is already hidden is left
 * untouched.
 */
fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * When nothing has focus, a new View is created and used instead, so hideKeyboard still has a
 * receiver to call on.
 */
inline fun Activity.hideKeyboardInActivity() {
    (currentFocus ?: View(this)).hideKeyboard()
}

fun View.hideKeyboard() {
  // Uses the view's own window token, so the view should be attached to a window for the hide
  // request to target it.
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Passing false for attachToRoot means the parent only supplies layout params, and the caller must
 * add the returned view itself.
 */
inline fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}

inline fun View.setInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Compares the visible display frame with the root view height; a gap larger than 15% of that
 * height counts as a keyboard.
 */
inline fun Activity.isKeyboardShown(): Boolean {
    val r = Rect()
    contentView.getWindowVisibleDisplayFrame(r)
    val location = IntArray(2)
    contentView.getLocationOnScreen(location)

    val screenHeight = contentView.rootView.height
    // For example, a root height of 2000, a visible frame of 1100 and a content top of 80 give
    // 820, which is above 300, so this returns true; with a frame of 1920 the gap is 0.
    val heightDiff = screenHeight - r.height() - location[1]

    return heightDiff > screenHeight * 0.15
}

inline fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

inline fun View.disableClickable() {
    if (isClickable) isClickable = false
}

/**
 * Placing the selection at the text length puts the caret after the last character; for empty text
 * it sits at 0.
 */
fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

inline fun Context.systemLayoutInflater() =
    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

inline fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(this.context, colorRes))
}

inline fun View.setBackgroundHexColor(hexColor: String) {
    // The hex value is expected without a leading '#', so "FF0000" becomes "#FF0000";
    // Color.parseColor throws IllegalArgumentException for text it cannot parse.
    setBackgroundColor(Color.parseColor("#$hexColor"))
}

inline fun View.setBackgroundRes(@DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}

inline fun View.setBackgroundTintRes(@ColorRes colorRes: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
}

fun RadioButton.setButtonTint(@ColorInt color: Int) {
    buttonTintList = ColorStateList.valueOf(color)
}

/**
 * Sets all four compound slots, so any existing top, end or bottom drawable is cleared; a null id
 * becomes 0, which means no drawable.
 */
inline fun TextView.setCompoundDrawableStart(@DrawableRes drawableRes: Int?, @ColorRes drawableColorRes: Int? = null) {
    setCompoundDrawablesWithIntrinsicBounds(drawableRes ?: 0, 0, 0, 0)
    // Tinting runs after the drawable is set because it walks the current compoundDrawables array.
    if (drawableColorRes != null) tintCompoundDrawablesRes(drawableColorRes)
}

inline fun ImageView.setImageRes(@DrawableRes id: Int, @ColorRes tintRes: Int? = null) {
    // The drawable is loaded with a null theme, and any tint is applied as a color filter on the
    // ImageView, not on the drawable.
    setImageDrawable(ResourcesCompat.getDrawable(context.resources, id, null))
    tintRes?.let { color ->
        setColorFilter(ContextCompat.getColor(context, color))
    }
}

inline fun TextView.setCompoundDrawableEnd(@DrawableRes drawableRes: Int, @ColorRes drawableColorRes: Int? = null) {
    // Like the start variant, this replaces the other three slots with nothing.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    if (drawableColorRes != null) tintCompoundDrawablesRes(drawableColorRes)
}

inline fun TextView.setCompoundDrawableTop(@DrawableRes drawableRes: Int?, @ColorRes drawableColorRes: Int? = null) {
    setCompoundDrawablesWithIntrinsicBounds(0, drawableRes ?: 0, 0, 0)
    if (drawableColorRes != null) tintCompoundDrawablesRes(drawableColorRes)
}

/**
 * Lets the activity appear above the lock screen and wake the display, choosing the activity API
 * on O_MR1 and later and window flags before that.
 */
fun Activity.showOverLockScreen() {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        else -> {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }
    // Dismissing the keyguard is a separate step, using KeyguardManager from O and the window flag
    // on earlier releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        keyguardManager.requestDismissKeyguard(this, null)
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }
}

inline fun ImageView.setTintRes(@ColorRes colorRes: Int) {
    this.setColorFilter(ContextCompat.getColor(context, colorRes))
}

/**
 * The image is set before the tint, so setTintRes filters the new drawable.
 */
fun ImageView.setIconResource(@DrawableRes resource: Int, @ColorRes colorRes: Int) {
    setImageResource(resource)
    setTintRes(colorRes)
}

/**
 * Null arguments leave that margin as it is; the cast throws ClassCastException when layoutParams
 * is not MarginLayoutParams.
 */
inline fun View.setMarginsDp(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Each dp value is truncated to pixels, so 8 dp at a density of 2.75 gives 22 px.
        left?.let { leftMargin = it.toPixels(context) }
        right?.let { rightMargin = it.toPixels(context) }
        top?.let { topMargin = it.toPixels(context) }
        bottom?.let { bottomMargin = it.toPixels(context) }
    }
}

inline fun TextView.setMaxLength(maxLength: Int) {
    // Assigns a new single-element array, so any input filters already on the view are removed.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.focusAndMoveCursorToEnd() {
    requestFocus()
    setSelection(text.length)
}

/**
 * Unlike setMarginsDp, a null argument here resets that side to 0, and the parameters run left,
 * right, top, bottom while setPadding takes left, top, right, bottom.
 */
inline fun View.setPaddingDp(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) {
    val defaultPadding = 0.toPixels(context)

    val leftPadding = left?.toPixels(context) ?: defaultPadding
    val topPadding = top?.toPixels(context) ?: defaultPadding
    val rightPadding = right?.toPixels(context) ?: defaultPadding
    val bottomPadding = bottom?.toPixels(context) ?: defaultPadding

    setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
}

/**
 * Animates from the color currently shown to the resolved target over 225 ms by default, through
 * ArgbEvaluator, which blends each channel.
 */
fun TextView.animateTextColor(@ColorRes colorRes: Int, duration: Long = 225L) {
    val initialColor = currentTextColor
    val targetColor = context.getColorCompat(colorRes)

    ValueAnimator.ofObject(ArgbEvaluator(), initialColor, targetColor).apply {
        this.duration = duration
    }.also {
        // The animator is started first and the update listener is attached afterwards; each
        // update pushes the evaluated color into this TextView.
        it.start()
    }.addUpdateListener {
        onAnimatedTextColorUpdate(this, it)
    }
}

inline fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

private fun onAnimatedTextColorUpdate(textView: TextView, animator: ValueAnimator) {
    // The value is cast to Int because ofObject with ArgbEvaluator produces packed ARGB integers.
    textView.setTextColor(animator.animatedValue as Int)
}

/**
 * Chooses between the animated and the immediate path, so callers can reuse one call for initial
 * binding, with animate false, and for later changes.
 */
inline fun TextView.setTextColorResAnimated(
    @ColorRes colorRes: Int,
    animate: Boolean = true
) {
    if (animate) {
        animateTextColor(colorRes)
    } else {
        setTextColor(context.getColorCompat(colorRes))
    }
}

inline fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun TextView.setTextSizeRes(@DimenRes dimenRes: Int) {
    // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to keep it from
    // being scaled a second time.
    val sizeInPx = context.resources.getDimension(dimenRes)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPx)
}

fun @receiver:DimenRes Int.getDimensionPixelSize2(context: Context) = context.resources.getDimensionPixelSize(this)

/**
 * compoundDrawables holds four slots in left, top, right, bottom order; empty slots are skipped.
 * SRC_IN keeps each drawable's alpha shape and replaces its color.
 */
fun TextView.tintCompoundDrawables(@ColorInt color: Int) =
  compoundDrawables.forEach { drawable ->
    drawable?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
  }

inline fun View.setDisabled() {
    if (isEnabled) isEnabled = false
}

/**
 * Resolves the color resource inside the loop and then tints each drawable in the same way as
 * tintCompoundDrawables.
 */
fun TextView.tintCompoundDrawablesRes(@ColorRes colorRes: Int) =
  compoundDrawables.forEach { drawable ->
    drawable?.setColorFilter(
      PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    )
  }

/**
 * Turning off long click and selectability blocks the usual entry points; the callback returns
 * false from onCreateActionMode, so any selection action mode is refused.
 */
inline fun EditText.disableTextSelection() {
    isLongClickable = false
    setTextIsSelectable(false)
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) setVisible() else setGone()
}

/**
 * Multiplies by the density factor with no rounding, so 3f at a density of 1.5 gives 4.5f.
 */
fun Float.scaleByDensity(resources: Resources): Float = this * resources.displayMetrics.density

/**
 * Replaces any show listener already set on the dialog, and returns the same dialog so the call
 * can be chained.
 */
fun BottomSheetDialog.setExpandedOnShow(): BottomSheetDialog {
    setOnShowListener { dialog ->
        dialog.expandBottomSheet()
    }
    return this
}

inline fun View.enableView() {
    if (!isEnabled) isEnabled = true
}

/**
 * The cast assumes the interface is a BottomSheetDialog; if no view with Ids.bottomSheet is found,
 * nothing is expanded.
 */
private fun DialogInterface.expandBottomSheet() {
    (this as BottomSheetDialog).findViewById<FrameLayout>(Ids.bottomSheet)?.let {
        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
    }
}

fun Context.getColorCompat(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * Uses the context that is passed in rather than the view's own; SHOW_IMPLICIT marks the request
 * as not explicitly asked for by the user.
 */
fun View.showSoftKeyboard(context: Context) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)

/**
 * The pixel value is truncated by toInt, so 3 dp at a density of 1.5 gives 4, not 5.
 */
fun Int.toPixels(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), context.resources.displayMetrics).toInt()
}

fun View.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Unlike setVisibleOrGone, this assigns visibility every time, even when it is unchanged.
 */
fun View.setVisibilityFlag(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun Context.buildImageOldNewSpannable(
    @DrawableRes drawableRes: Int,
    @ColorRes colorOld: Int,
    @ColorRes colorNew: Int,
    oldValue: String,
    newValue: String
): Spannable {
    // Transparent placeholder stays if the requested drawable can't be loaded
    var drawable = AppCompatResources.getDrawable(this, android.R.color.transparent)!!
    // Any exception from the resource lookup is swallowed, and a null result also leaves the
    // placeholder in place.
    runCatching {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable = it }
    }

    // An ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size before
    // the span is made.
    drawable.setBounds(0,0,drawable.intrinsicWidth, drawable.intrinsicHeight)

    val imageSpannable = SpannableString(" ").apply {
        // The single space is the character that the image replaces, so the span covers exactly
        // index 0 to 1.
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    val oldNewSpannable = buildOldNewSpannable(colorOld, colorNew, oldValue, newValue)
    // The result reads as the image, a space, then the old and new values.
    val finalSpannable = SpannableStringBuilder().apply {
        append(imageSpannable)
        append(" ")
        append(oldNewSpannable)
    }
    return finalSpannable
}

fun Context.buildOldNewSpannable(
    @ColorRes colorOld: Int,
    @ColorRes colorNew: Int,
    oldValue: String,
    newValue: String
): Spannable {
    // old
    val oldColor = getColorCompat(colorOld)
    val newColor = getColorCompat(colorNew)
    // The dimension is turned into whole pixels for AbsoluteSizeSpan, whose plain constructor
    // takes a pixel size.
    val fontSizeOldTextId = resources.getDimension(DimenResources.oldValueTextSize).toInt()
    SpannableString(oldValue).apply {
        setSpan(ForegroundColorSpan(oldColor), 0, oldValue.length, 0)

        setSpan(
            AbsoluteSizeSpan(fontSizeOldTextId),
            0,
            oldValue.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The old value is drawn struck through, so "10" and "12" read as a crossed-out 10, a
        // space, then 12.
        setSpan(StrikethroughSpan(), 0, oldValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let { oldSpannable ->
        // new
        val fontSizeNewTextId = resources.getDimension(DimenResources.newValueTextSize).toInt()
        SpannableString(newValue).apply {
            setSpan(ForegroundColorSpan(newColor), 0, newValue.length, 0)
            setSpan(
                AbsoluteSizeSpan(fontSizeNewTextId),
                0,
                newValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let { newSpannable ->
            SpannableStringBuilder().apply {
                append(oldSpannable)
                append(" ")
                append(newSpannable)
            }
        }
    }.let {
        return it
    }
}

/**
 * Adds 0.5 but keeps a Float, so rounding only takes effect once a caller truncates it; 3f at a
 * density of 1.5 gives 5.0f.
 */
inline fun Context.dpToPixelRounded(width: Float) =
    width.scaleByDensity(resources) + 0.5f

/**
 * android.R.id.content is the container that holds the activity's layout, and isKeyboardShown
 * measures against it.
 */
val Activity.contentView: View
    get() = findViewById<View>(android.R.id.content)

inline fun Context.buildTwoColorSpannable(
    text1: String,
    text2: String,
    @ColorRes text2ColorRes: Int = ColorRes2.secondTextColor
): Spannable {
    // The first text always uses ColorRes2.firstTextColor, and only the second color can be
    // changed by the caller.
    return buildSeparatedSpannable(text1, text2, ColorRes2.firstTextColor, text2ColorRes, "/")
}

inline fun Context.colorizeText(text: String, @ColorRes colorRes: Int): SpannableString {
    val spannable = SpannableString(text)
    spannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                colorRes
            )
        ),
        0,
        text.length,
        0
    )
    return spannable
}

/**
 * Each string is followed by a space, the last one included, so two ids give "A B "; an empty list
 * gives empty text.
 */
fun Context.buildStringsSpannable(stringsRes: List<Int>): Spannable {
    val sb = SpannableStringBuilder()
    for (stringRes in stringsRes) {
        val spannable = SpannableString(getStringSafe(stringRes) + " ")
        sb.append(spannable)
    }
    return sb
}

fun Context.buildSeparatedSpannable(
    text1: String,
    text2: String,
    @ColorRes text1ColorRes: Int = ColorRes2.firstTextColor,
    @ColorRes text2ColorRes: Int = ColorRes2.secondTextColor,
    separator: String
): Spannable {
    val color1 = ContextCompat.getColor(this, text1ColorRes)
    val color2 = ContextCompat.getColor(this, text2ColorRes)
    // The separator takes the first text's color, so "3" and "5" give "3/5" with "3/" in one color
    // and "5" in the other.
    val s = SpannableString(separator)
    s.setSpan(
        ForegroundColorSpan(color1),
        0,
        separator.length,
        0
    )
    val s1 = SpannableString(text1)
    s1.setSpan(
        ForegroundColorSpan(color1),
        0,
        text1.length,
        0
    )
    val s2 = SpannableString(text2)
    s2.setSpan(
        ForegroundColorSpan(color2),
        0,
        text2.length,
        0
    )
    // Joins the first text, then the separator, then the second text, with no added spacing.
    val sb = SpannableStringBuilder()
    sb.append(s1)
    sb.append(s)
    sb.append(s2)
    return sb
}
