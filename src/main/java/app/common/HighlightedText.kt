package app.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The message in whiteColorResId with the first occurrence of thanks in colorResId. A message
 * without the thanks text gets only the base colour.
 */
fun TextSpanFormatter.buildHighlightedText(
    context: Context,
    @ColorRes colorResId: Int,
    @ColorRes whiteColorResId: Int,
    snackMessage: String,
    thanks: String,
): SpannableString = SpannableString(snackMessage).apply {
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, whiteColorResId)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val start = if (thanks.isEmpty()) -1 else snackMessage.indexOf(thanks)
    if (start >= 0) {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), start, start + thanks.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
