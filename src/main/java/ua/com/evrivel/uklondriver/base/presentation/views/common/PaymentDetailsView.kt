/*
 * Renders payment summaries as colored spannable text. showBalanceDelta and showPaymentDetails
 * both write tvPaymentDetails, so the later call replaces the earlier text; showDriverBonus writes
 * tvDriverBonus. Each method resolves colors and strings from resources and colors each fragment
 * with a ForegroundColorSpan. It joins the fragments in a SpannableStringBuilder, sets the result
 * as spannable text and makes the target visible; no method here hides anything again.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.TextSpanFormatter
import databinding.PaymentDetailsViewBinding
import java.util.Locale
import locale.getStringSafe
import app.money.MoneyAmount
import numeric.isNegative
import app.payment4.PaymentDetails
import app.mocklocation.ColorRes2
import app.mocklocation.LayoutRes2
import app.mocklocation.StringRes2
import passkey.visible

@StabilityInferred(parameters = 0)
class PaymentDetailsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = PaymentDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)

    val clPaymentsDetails: ConstraintLayout
        get() = binding.clPaymentsDetails

    init {
        // Adds a second layout as further children of this view, after the views attached by the
        // binding inflate above.
        inflate(context, LayoutRes2.paymentDetailsContent, this)
    }

    /**
     * Builds one line from four spans in a fixed order: value1 with the currency in the primary
     * color, the cashLabel string in gray, value2 with the currency in coloredTextColor, then
     * finalLabel in gray. No separators are added between the pieces, so spacing must come from
     * the strings themselves. For value1 "100", value2 "-20" and currency "USD", the amounts read
     * "100 USD" and "-20 USD".
     */
    private fun setDetailsText(
        value1: String,
        value2: String,
        coloredTextColor: Int,
        finalLabel: String,
        currencyShort: String
    ) {
        val neutralColor = ContextCompat.getColor(context, ColorRes2.textPrimary)
        val grayColor = ContextCompat.getColor(context, ColorRes2.textSecondary)

        val firstText = SpannableString("$value1 $currencyShort").apply {
            setSpan(ForegroundColorSpan(neutralColor), 0, length, 0)
        }

        val plusText = SpannableString(
            context.getStringSafe(StringRes2.cashLabel)
        ).apply {
            setSpan(ForegroundColorSpan(grayColor), 0, length, 0)
        }

        val secondText = SpannableString("$value2 $currencyShort").apply {
            setSpan(ForegroundColorSpan(coloredTextColor), 0, length, 0)
        }

        val suffixText = SpannableString(finalLabel).apply {
            setSpan(ForegroundColorSpan(grayColor), 0, length, 0)
        }

        val fullText = SpannableStringBuilder().apply {
            append(firstText)
            append(plusText)
            append(secondText)
            append(suffixText)
        }

        binding.tvPaymentDetails.setText(fullText, TextView.BufferType.SPANNABLE)
    }

    fun showDriverBonus(driverBonus: String, currencySymbol: String) {
        val greenColor = ContextCompat.getColor(context, ColorRes2.bonusText)
        val grayColor = ContextCompat.getColor(context, ColorRes2.textSecondary)

        // Locale.US fixes the formatting regardless of the device locale; the four arguments fill
        // the format in the order title, amount, currency, note.
        val bonusText = String.format(
            Locale.US,
            context.getStringSafe(StringRes2.driverBonusFormat),
            context.getStringSafe(StringRes2.driverBonusTitle),
            driverBonus,
            currencySymbol,
            context.getStringSafe(StringRes2.bonusNote)
        )

        // The whole formatted text, amount included, is green; only the suffix after it is gray.
        val styledBonus = SpannableString(bonusText).apply {
            setSpan(ForegroundColorSpan(greenColor), 0, length, 0)
        }

        val styledDriverBonus = SpannableString(
            context.getStringSafe(StringRes2.driverBonusSuffix)
        ).apply {
            setSpan(ForegroundColorSpan(grayColor), 0, length, 0)
        }

        val combined = SpannableStringBuilder().apply {
            append(styledBonus)
            append(styledDriverBonus)
        }

        binding.tvDriverBonus.setText(combined, TextView.BufferType.SPANNABLE)
        binding.tvDriverBonus.visible()
    }

    fun showBalanceDelta(
        balanceBefore: MoneyAmount?,
        balanceDelta: MoneyAmount,
        currencySymbol: String,
    ) {
        // Only a negative delta counts as a charge; zero and positive deltas get the positive
        // color and the top-up label.
        val textColor = if (balanceDelta.value.isNegative()) {
            ContextCompat.getColor(context, ColorRes2.negativeBalance)
        } else {
            ContextCompat.getColor(context, ColorRes2.positiveBalance)
        }

        val amountText = if (balanceDelta.value.isNegative()) {
            // Uses String.format without a Locale, so the default locale applies, unlike
            // showDriverBonus.
            String.format(
                context.getStringSafe(StringRes2.balanceChangeFormat),
                context.getStringSafe(StringRes2.balanceCharged)
            )
        } else {
            String.format(
                context.getStringSafe(StringRes2.balanceChangeFormat),
                context.getStringSafe(StringRes2.balanceTopUp)
            )
        }

        setDetailsText(
            value1 = balanceBefore?.formatByPolicy() ?: "",
            value2 = balanceDelta.formatByPolicy(),
            coloredTextColor = textColor,
            finalLabel = amountText,
            currencyShort = currencySymbol
        )

        clPaymentsDetails.visible()
    }

    fun showPaymentDetails(paymentDetails: PaymentDetails, currencySymbol: String) {
        val textBlack = ContextCompat.getColor(context, ColorRes2.textPrimary)
        val textGray = ContextCompat.getColor(context, ColorRes2.cashlessAmount)
        val grayColor = ContextCompat.getColor(context, ColorRes2.textSecondary)

        val cashStart = context.getStringSafe(StringRes2.cashLabel)
        // The cashless label is lowercased with Locale.ROOT before it is put into cashlessFormat.
        val cashlessSuffix = String.format(
            context.getString(StringRes2.cashlessFormat),
            context.getStringSafe(StringRes2.cashless).lowercase(Locale.ROOT)
        )

        val cashPart = TextSpanFormatter.buildAmountWithSystem(
            paymentDetails.cashAmount, currencySymbol, cashStart, textBlack, grayColor
        )
        // Cashless amounts use the cashlessAmount color instead of the primary one, with the same
        // gray for their label.
        val cashlessPart = TextSpanFormatter.buildAmountWithSystem(
            paymentDetails.cashlessAmount, currencySymbol, cashlessSuffix, textGray, grayColor
        )
        val balancePart = with(TextSpanFormatter) {
            context.buildBalanceText(paymentDetails.walletAmount, currencySymbol, grayColor)
        }

        // A null part is skipped, so the text holds only the parts that exist, always in the order
        // cash, cashless, balance.
        val combined = SpannableStringBuilder().apply {
            cashPart?.let { append(it) }
            cashlessPart?.let { append(it) }
            balancePart?.let { append(it) }
        }

        binding.tvPaymentDetails.setText(combined, TextView.BufferType.SPANNABLE)
        clPaymentsDetails.visible()
    }

}
