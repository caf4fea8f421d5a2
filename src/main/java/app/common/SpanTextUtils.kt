/*
 * Small span helpers: appendSpace adds one space to any Appendable, and buildItemCountTitle
 * renders a localized title followed by ": N", where N is the list size drawn in the highlight
 * colour.
 */
package app.common

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.locale.getStringSafe
import resources.R as RS

fun Appendable.appendSpace() = append(' ')

fun buildItemCountTitle(
    context: Context,
    @StringRes titleRes: Int,
    items: List<Any>,
): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        // Обычный текст заголовка
        append(context.getStringSafe(titleRes))

        // Подсветка числа
        val countText = items.size.toString()
        // Only the list size is used, never the items. The span covers just the digits after ": ";
        // for 12 items the string is ": 12", so start = 4 - 2 = 2 and end = 4.
        val spannableCount = SpannableString(": $countText").apply {
            val start = length - countText.length
            val end = length
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, RS.color.highlight)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        append(spannableCount)
    }
}
