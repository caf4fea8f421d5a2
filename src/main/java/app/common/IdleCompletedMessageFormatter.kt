/*
 * Formats the idle-time message for two kinds of completion event. Both public paths turn the
 * event's idle duration into whole minutes and hand it, with an optional cost and the currency
 * symbol, to one private builder. The billed event passes its cost only when paid idle is enabled,
 * and it returns styled text. The completed result passes its cost unconditionally and returns
 * plain text, which drops the bold span.
 */
package app.common

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.order2.OrderResult
import order.outcome.OrderCompletion
import ua.com.evrivel.uklondriver.R
import java.util.concurrent.TimeUnit

/** The message shown when an order's idle time ends: its length and, when paid, its cost in bold. */
object IdleCompletedMessageFormatter {

    /**
     * Milliseconds are truncated to whole minutes, so 90000 ms shows as 1 min; a null cost leaves
     * out the cost line.
     */
    fun format(context: Context, event: OrderCompletion.Billed, isPaidIdleEnabled: Boolean): Spanned =
        build(
            context,
            TimeUnit.MILLISECONDS.toMinutes(event.idleTimeMillis),
            event.idleCost.takeIf { isPaidIdleEnabled },
            event.currencySymbol,
        )

    /**
     * Seconds are truncated too, so 119 seconds shows as 1 min.
     */
    fun format(context: Context, event: OrderResult.Completed): String =
        build(context, TimeUnit.SECONDS.toMinutes(event.totalIdleCompletedSeconds), event.idleCost, event.currencySymbol)
            .toString()

    private fun build(context: Context, minutes: Long, cost: MoneyAmount?, currencySymbol: String): Spanned =
        SpannableStringBuilder().apply {
            append(context.getStringSafe(R.string.order_details_idle_time_title))
            append(": $minutes ")
            append(context.getStringSafe(R.string.unit_min))
            if (cost != null) {
                append("\n")
                // The start offset is taken after the newline so that the bold span covers only
                // the amount and currency symbol.
                val start = length
                append("${cost.format()} $currencySymbol")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}
