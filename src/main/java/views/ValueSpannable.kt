package views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The old value in its colour, the separator image, then the new value in its colour. An empty old
 * value leaves only the new one.
 */
fun buildValueSpannable(
    context: Context,
    @DrawableRes separatorRes: Int,
    @ColorRes oldValueColorRes: Int,
    @ColorRes newValueColorRes: Int,
    oldValue: String,
    newValue: String
): Spannable {
    val builder = SpannableStringBuilder()
    if (oldValue.isNotEmpty()) {
        builder.append(oldValue, ForegroundColorSpan(ContextCompat.getColor(context, oldValueColorRes)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ", ImageSpan(context, separatorRes), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    builder.append(newValue, ForegroundColorSpan(ContextCompat.getColor(context, newValueColorRes)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
