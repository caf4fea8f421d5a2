/*
 * Builds the styled text shown for idle reports, balances, transfers, usage counters and labelled
 * values. Each public method reads localized strings through getStringSafe, fills them into format
 * strings, wraps the parts in SpannableString with ForegroundColorSpan or StyleSpan, and joins
 * them in a SpannableStringBuilder. createColoredText and formatIdleTime are private helpers; the
 * object holds no state, so calls can come in any order. Several spans are placed by counting
 * string lengths, so they land on the right characters only while the format resources keep their
 * pieces where that arithmetic expects them.
 */
package app.common

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.numeric.millisToSecondsLong
import app.numeric.toMinutesRounded as roundToLong
import app.order2.OrderResult
import java.math.BigDecimal
import order.outcome.OrderCompletion
import resources.R as RS

object TextSpanFormatter {

    /**
     * Colours the whole of text and, when isBold is set, also bolds the whole of it;
     * buildStyledPair and buildDisclaimerText build each of their parts this way.
     */
    private fun createColoredText(
        context: Context,
        text: String,
        @ColorRes color: Int,
        isBold: Boolean,
    ): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, spannable.length, 0)
        if (isBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, 0)
        }
        return spannable
    }

    private fun formatIdleTime(
        context: Context,
        idleTimeSeconds: Int,
        isSecondsRoundingEnabled: Boolean,
    ): String {
        // Whole minutes come from integer division. The flag decides whether the remainder is
        // shown: 125 s gives 2 min 5 s with it and 2 min without, so without the flag leftover
        // seconds are dropped, not rounded. When the remainder is 0 the minutes-only format is
        // used either way.
        val minutes = idleTimeSeconds / 60
        val seconds = if (isSecondsRoundingEnabled) idleTimeSeconds % 60 else 0
        return if (seconds == 0) {
            String.format(
                context.getStringSafe(RS.string.minutes_format),
                minutes,
                context.getStringSafe(RS.string.minutes_unit),
            )
        } else {
            String.format(
                context.getStringSafe(RS.string.minutes_seconds_format),
                minutes,
                context.getStringSafe(RS.string.minutes_unit),
                seconds,
                context.getStringSafe(RS.string.seconds_unit),
            )
        }
    }

    /**
     * Joins the balance label and the formatted amount with a space. The label always uses
     * balance_default; the amount uses negative when isBalanceNegative is set and balance_default
     * otherwise, so the caller decides the sign and supplies moneyAmount already formatted.
     */
    fun Context.formatBalance(
        moneyAmount: String,
        currencySymbol: String,
        isBalanceNegative: Boolean,
    ): SpannableString {
        val labelRaw = getStringSafe(RS.string.balance_label)
        val label = SpannableString(labelRaw).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@formatBalance, RS.color.balance_default)), 0, labelRaw.length, 0)
        }
        // The amount format is read with getString rather than getStringSafe and receives the
        // amount first, then the currency symbol.
        val formattedRaw = String.format(getString(RS.string.balance_amount_format), moneyAmount, currencySymbol)
        val formatted = SpannableString(formattedRaw)
        if (isBalanceNegative) {
            formatted.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, RS.color.negative)), 0, formattedRaw.length, 0)
        } else {
            formatted.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, RS.color.balance_default)), 0, formattedRaw.length, 0)
        }

        // The builder is copied into a SpannableString, which keeps the label and amount spans but
        // gives text that can no longer be appended to.
        return SpannableStringBuilder().apply {
            append(label)
            append(" ")
            append(formatted)
        }.let(::SpannableString)
    }

    /** [formatBalance] for callers that pass the context first. */
    @JvmName("formatBalanceOf")
    fun formatBalance(context: Context, moneyAmount: String, currencySymbol: String, isBalanceNegative: Boolean) =
        context.formatBalance(moneyAmount, currencySymbol, isBalanceNegative)

    /**
     * Produces four lines separated by '\n' with no trailing newline: free idle time, paid idle
     * time, idle cost and order cost. In each line only the part after the label and its single
     * space is bold.
     */
    fun buildIdleReport(
        context: Context,
        idle: OrderCompletion.Billed,
        isSecondsRoundingEnabled: Boolean,
    ): SpannableStringBuilder {
        val labelIdleTime = context.getStringSafe(RS.string.free_idle_time_label)
        // Free idle time is the total idle time, converted from milliseconds with
        // millisToSecondsLong and narrowed to Int, minus the paid seconds; for 300000 ms and 120
        // paid seconds formatIdleTime receives 180.
        val textTime = SpannableString(
            "$labelIdleTime ${formatIdleTime(context, idle.idleTimeMillis.millisToSecondsLong().toInt() - idle.paidIdleTimeSeconds, isSecondsRoundingEnabled)}",
        ).apply {
            // The bold span starts at label length + 1 to skip the label and the space; with a
            // five-character label it starts at index 6 and runs to the end.
            setSpan(StyleSpan(Typeface.BOLD), labelIdleTime.length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val labelPaidTime = context.getStringSafe(RS.string.paid_idle_time_label)
        val paidTimeText = SpannableString(
            "$labelPaidTime ${formatIdleTime(context, idle.paidIdleTimeSeconds, isSecondsRoundingEnabled)}",
        ).apply {
            setSpan(StyleSpan(Typeface.BOLD), labelPaidTime.length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The cost label switches to the multiplied wording when isMultiplierApplied is set; the
        // amount itself is taken from idleCost unchanged.
        val labelWaitCost =
            if (idle.isMultiplierApplied) {
                context.getStringSafe(RS.string.idle_cost_multiplied_label)
            } else {
                context.getStringSafe(RS.string.idle_cost_label)
            }
        // Money here goes through formatSmart, whereas buildChangeSummary formats the same kind of
        // figures with formatByPolicy.
        val textWaitCost = SpannableString(
            "$labelWaitCost ${
                String.format(
                    context.getStringSafe(RS.string.amount_currency_format),
                    idle.idleCost.formatSmart(),
                    idle.currencySymbol,
                )
            }",
        ).apply {
            setSpan(StyleSpan(Typeface.BOLD), labelWaitCost.length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val labelRideCost = context.getStringSafe(RS.string.order_cost_label)
        val rideCostText = SpannableString(
            "$labelRideCost ${
                String.format(
                    context.getStringSafe(RS.string.amount_currency_format),
                    idle.orderCost.formatSmart(),
                    idle.currencySymbol,
                )
            }",
        ).apply {
            setSpan(StyleSpan(Typeface.BOLD), labelRideCost.length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return SpannableStringBuilder().apply {
            append(textTime)
            append('\n')
            append(paidTimeText)
            append('\n')
            append(textWaitCost)
            append('\n')
            append(rideCostText)
        }
    }

    /**
     * The two parts are coloured separately: the label, built by filling passenger_label into
     * passenger_label_format, gets passenger_label_text and the name gets passenger_name_text,
     * joined by one space.
     */
    fun Context.buildPassengerLabel(passengerName: String): SpannableStringBuilder {
        val passengerLabel = SpannableString(
            String.format(
                getStringSafe(RS.string.passenger_label_format),
                getStringSafe(RS.string.passenger_label),
            ),
        ).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@buildPassengerLabel, RS.color.passenger_label_text)), 0, length, 0)
        }
        // This local val shadows the parameter of the same name; the SpannableString is still
        // built from the parameter string.
        val passengerName = SpannableString(passengerName).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@buildPassengerLabel, RS.color.passenger_name_text)), 0, length, 0)
        }
        return SpannableStringBuilder().apply {
            append(passengerLabel)
            append(" ")
            append(passengerName)
        }
    }

    /**
     * Mirrors buildIdleReport with four newline-separated lines, but uses the bold extension,
     * which spans exactly the text appended inside its block, so no label lengths need counting.
     */
    fun buildChangeSummary(context: Context, change: OrderResult.Completed): SpannedString {
        val summaryBuilder = SpannableStringBuilder()

        // Total waiting
        summaryBuilder.append(context.getStringSafe(RS.string.total_idle_time_label))
        summaryBuilder.appendSpace()

        // The seconds pass through the imported roundToLong before filling minutes_format, so
        // these lines never show a seconds part, unlike formatIdleTime.
        summaryBuilder.bold {
            append(
                String.format(
                    context.getStringSafe(RS.string.minutes_format),
                    change.totalIdleCompletedSeconds.roundToLong(),
                    context.getStringSafe(RS.string.minutes_unit),
                ),
            )
        }
        summaryBuilder.append('\n')

        // Free ride waiting
        summaryBuilder.append(context.getStringSafe(RS.string.free_idle_time_label))
        summaryBuilder.appendSpace()
        summaryBuilder.bold {
            append(
                String.format(
                    context.getStringSafe(RS.string.minutes_format),
                    change.freeIdleCompletedSeconds.roundToLong(),
                    context.getStringSafe(RS.string.minutes_unit),
                ),
            )
        }
        summaryBuilder.append('\n')

        // Waiting cost
        val costLabel =
            context.getStringSafe(RS.string.idle_cost_label)
        summaryBuilder.append(costLabel)
        summaryBuilder.appendSpace()
        summaryBuilder.bold {
            append(
                String.format(
                    context.getStringSafe(RS.string.amount_currency_format),
                    change.idleCost.formatByPolicy(),
                    change.currencySymbol,
                ),
            )
        }
        summaryBuilder.append('\n')

        // Drive cost
        summaryBuilder.append(context.getStringSafe(RS.string.order_cost_label))
        summaryBuilder.appendSpace()
        summaryBuilder.bold {
            append(
                String.format(
                    context.getStringSafe(RS.string.amount_currency_format),
                    change.orderCost.formatByPolicy(),
                    change.currencySymbol,
                ),
            )
        }

        // Copying into SpannedString gives an immutable result, so callers cannot append to or
        // re-span the summary.
        return SpannedString(summaryBuilder)
    }

    /**
     * Formats four pieces: left label, left count, total label, total count. The left count is
     * coloured highlight when isHomeEnabled is set and negative otherwise; the total part always
     * gets home_usage_total_text.
     */
    fun Context.buildHomeUsageText(
        homeUsageLeft: Int,
        homeUsageTotal: Int,
        isHomeEnabled: Boolean,
    ): SpannableString {
        val textToSet = String.format(
            getStringSafe(RS.string.home_usage_format),
            getStringSafe(RS.string.home_usage_left_label),
            homeUsageLeft.toString(),
            getStringSafe(RS.string.home_usage_total_label),
            homeUsageTotal.toString(),
        )
        val labelLength = getStringSafe(RS.string.home_usage_left_label).length
        val spanColor = ContextCompat.getColor(
            this,
            if (isHomeEnabled) RS.color.highlight else RS.color.negative,
        )
        return SpannableString(textToSet).apply {
            // The first span assumes the format opens with the left label and one separator
            // character before the count: with a four-character label and 3 uses left it spans
            // index 5 to 6.
            setSpan(
                ForegroundColorSpan(spanColor),
                labelLength + 1,
                labelLength + homeUsageLeft.toString().length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The second span is measured back from the end and covers the total label, the total
            // count and two more characters; with label "of" and total 10 it colours the last 6
            // characters.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@buildHomeUsageText, RS.color.home_usage_total_text)),
                length - homeUsageTotal.toString().length - getStringSafe(RS.string.home_usage_total_label).length - 2,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Bold, coloured prefix, then the prefix_separator resource, then the plain text of stringRes;
     * buildPrefixedValue does the same with a literal value instead of a resource.
     */
    fun buildPrefixedText(
        context: Context,
        prefix: String,
        @StringRes stringRes: Int,
        @ColorRes prefixColorRes: Int,
    ): SpannableString {
        val spannedPrefix = SpannableString(prefix).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, prefixColorRes)),
                0,
                prefix.length,
                0,
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return SpannableStringBuilder().apply {
            append(spannedPrefix)
            append(context.getStringSafe(RS.string.prefix_separator))
            append(context.getStringSafe(stringRes))
        }.let(::SpannableString)
    }

    fun buildPrefixedValue(
        context: Context,
        prefix: String,
        value: String,
        @ColorRes prefixColorRes: Int,
    ): SpannableString {
        val spannedPrefix = SpannableString(prefix).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, prefixColorRes)),
                0,
                prefix.length,
                0,
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                prefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        return SpannableStringBuilder().apply {
            append(spannedPrefix)
            append(context.getStringSafe(RS.string.prefix_separator))
            append(value)
        }.let(::SpannableString)
    }

    /**
     * Lists up to three transfer parts in fixed order, card, to-wallet, from-wallet; a null sum is
     * skipped and ", " goes only before a part that follows another, so all nulls give an empty
     * builder.
     */
    fun buildTransferSums(
        toCardSum: String?,
        toWalletSum: String?,
        fromWalletSum: String?,
        currencySymbol: String,
        context: Context,
    ): SpannableStringBuilder {
        val result = SpannableStringBuilder()

        // Сумма для карты
        toCardSum?.let { cardSum ->
            val cardSumText = String.format(
                context.getStringSafe(RS.string.transfer_sum_format),
                cardSum,
                currencySymbol,
                context.getStringSafe(RS.string.to_card_label),
            )
            val cardSumSpannable = SpannableString(cardSumText)
            val cardColor = ContextCompat.getColor(context, RS.color.transfer_to_card_sum)
            // The colour span covers the sum, one separator character and the currency symbol,
            // assuming transfer_sum_format starts that way; for "150" and a one-character symbol
            // it spans index 0 to 5.
            cardSumSpannable.setSpan(
                ForegroundColorSpan(cardColor),
                0,
                cardSum.length + currencySymbol.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            result.append(cardSumSpannable)
        }

        // Сумма для кошелька
        toWalletSum?.let { walletSum ->
            val walletSumText = String.format(
                context.getStringSafe(RS.string.transfer_sum_format),
                walletSum,
                currencySymbol,
                context.getStringSafe(RS.string.to_wallet),
            )
            val walletSumSpannable = SpannableString(walletSumText)
            val walletColor = ContextCompat.getColor(context, RS.color.highlight)
            walletSumSpannable.setSpan(
                ForegroundColorSpan(walletColor),
                0,
                walletSum.length + currencySymbol.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            if (result.isNotEmpty()) result.append(", ")
            result.append(walletSumSpannable)
        }

        // Сумма для снятия с кошелька
        fromWalletSum?.let { walletSum ->
            val walletSumText = String.format(
                context.getStringSafe(RS.string.transfer_sum_format),
                "-$walletSum",
                currencySymbol,
                context.getStringSafe(RS.string.from_wallet),
            )
            // The withdrawal sum gets a leading minus, and the span length is measured on
            // "-$walletSum" so the minus falls inside the coloured range.
            val walletSumSpannable = SpannableString(walletSumText)
            val walletColor = ContextCompat.getColor(context, RS.color.transfer_from_wallet_sum)
            walletSumSpannable.setSpan(
                ForegroundColorSpan(walletColor),
                0,
                "-$walletSum".length + currencySymbol.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            if (result.isNotEmpty()) result.append(", ")
            result.append(walletSumSpannable)
        }
        return result
    }

    /**
     * Returns null when amount is null. sumColor and textColor are colour values passed straight
     * to ForegroundColorSpan, not resource ids, and the payment system text follows "amount
     * symbol" with no separator.
     */
    fun buildAmountWithSystem(
        amount: MoneyAmount?,
        currencySymbol: String,
        paymentSystem: String,
        sumColor: Int,
        textColor: Int,
    ): SpannableStringBuilder? {
        amount ?: return null
        val amountString = "${amount.formatByPolicy()} $currencySymbol"

        val amountSpannable = SpannableString(amountString).apply {
            setSpan(ForegroundColorSpan(sumColor), 0, length, 0)
        }
        val paymentSystemSpannable = SpannableString(paymentSystem).apply {
            setSpan(ForegroundColorSpan(textColor), 0, this.length, 0)
        }

        return SpannableStringBuilder().apply {
            append(amountSpannable)
            append(paymentSystemSpannable)
        }
    }

    /**
     * text1 plus middleSymbol takes color1, then the prefix_separator resource, then text2 in
     * color2; with the empty default middleSymbol only text1 comes before the separator.
     */
    fun buildTwoColorText(
        context: Context,
        @ColorRes color1: Int,
        @ColorRes color2: Int,
        text1: String,
        text2: String,
        middleSymbol: String = "",
    ): SpannableString {
        val itemColor = ContextCompat.getColor(context, color1)
        val numberColor = ContextCompat.getColor(context, color2)

        val countText = "$text1$middleSymbol"
        val spannableCount = SpannableString(countText).apply {
            setSpan(ForegroundColorSpan(itemColor), 0, length, 0)
        }

        val countNumber = SpannableString(text2).apply {
            setSpan(ForegroundColorSpan(numberColor), 0, length, 0)
        }

        return SpannableStringBuilder().apply {
            append(spannableCount)
            append(context.getStringSafe(RS.string.prefix_separator))
            append(countNumber)
        }
            .let(::SpannableString)
    }

    /**
     * The three parts are appended with no separator, suffix between prefix and continuation. Each
     * gets its own colour and optional bold.
     */
    fun buildStyledPair(
        context: Context,
        @ColorRes prefixColorRes: Int,
        @ColorRes continuationColorRes: Int,
        @ColorRes suffixColorRes: Int,
        prefix: String,
        continuation: String,
        suffix: String = "",
        isBold: Boolean = false,
        isContinuationBold: Boolean = false,
        isSuffixBold: Boolean = false,
    ): SpannableString {
        // isBold applies to the prefix only; the suffix and continuation are bolded by their own
        // flags.
        val spannableText = createColoredText(context, prefix, prefixColorRes, isBold)
        val symbolSpannable = createColoredText(context, suffix, suffixColorRes, isSuffixBold)
        val spannableCount = createColoredText(context, continuation, continuationColorRes, isContinuationBold)
        return SpannableStringBuilder().apply {
            append(spannableText)
            append(symbolSpannable)
            append(spannableCount)
        }
            .let(::SpannableString)
    }

    /**
     * Returns null for a null amount. Zero counts as positive: any value >= 0, compared with
     * compareTo so scale is ignored, gets the to_wallet description and balance_positive, while a
     * negative value gets from_wallet and negative.
     */
    fun Context.buildBalanceText(
        amount: MoneyAmount?,
        currencySymbol: String,
        textColor: Int,
    ): SpannableStringBuilder? {
        amount ?: return null

        val (balanceDescription, sumColor) = if (amount.value >= BigDecimal.ZERO) {
            val description = String.format(
                getString(RS.string.balance_description_format),
                getStringSafe(RS.string.to_wallet),
            )
            val color = ContextCompat.getColor(this, RS.color.balance_positive)
            Pair(description, color)
        } else {
            val description = String.format(
                getString(RS.string.balance_description_format),
                getStringSafe(RS.string.from_wallet),
            )
            val color = ContextCompat.getColor(this, RS.color.negative)
            Pair(description, color)
        }

        // Amount and description are appended with no separator, so any spacing must come from
        // balance_description_format; textColor is a colour value, not a resource id.
        val amountString = "${amount.formatByPolicy()} $currencySymbol"
        val amountSpannable = SpannableString(amountString).apply {
            setSpan(ForegroundColorSpan(sumColor), 0, length, 0)
        }

        val descriptionSpannable = SpannableString(balanceDescription).apply {
            setSpan(ForegroundColorSpan(textColor), 0, length, 0)
        }

        return SpannableStringBuilder().apply {
            append(amountSpannable)
            append(descriptionSpannable)
        }
    }

    /**
     * The support email and phone on their own lines, each in its colour, so the reader can tell
     * the two contacts apart.
     */
    fun buildDisclaimerText(
        context: Context,
        @ColorRes urlColor: Int,
        @ColorRes phoneColor: Int,
        emailAddress: String,
        phoneNumber: String,
    ): SpannableStringBuilder = SpannableStringBuilder()
        .append(createColoredText(context, emailAddress, urlColor, isBold = false))
        .append("\n")
        .append(createColoredText(context, phoneNumber, phoneColor, isBold = false))
}
