/*
 * Turns the finished-order screen's money values and payment type into display strings, styled
 * text, icons and colours for Compose. getPaymentAdditionalInfoAnnotated decides which of the
 * bonus, change or due amounts apply and passes them to buildPaymentAdditionalInfoString, which
 * formats and colours each one that is present. The PaymentType2 extensions map each payment type
 * to a header, label, icon and colour; UNKNOWN falls back to its enum name, null or redLight.
 * Every function here except formatAmount reads resources through stringResource or the theme, so
 * it must be called during composition.
 */
package app.orders.finished

import app.theme4.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.R as commonR
import app.R.string as CommonStrings
import app.money.MoneyAmount
import app.money.MoneyAmount.Companion.subtract
import app.numeric.isNegative
import app.order5.PaymentType2
import locale.stringResource
import ui.theme.DriverTheme
import java.math.BigDecimal
import java.util.Locale

@Composable
fun getFullPriceText(totalAmount: MoneyAmount, currencySymbol: String): String {
	return String.format(
		stringResource(R.string.can_order_full_price_format),
		stringResource(CommonStrings.to_pay_short),
		totalAmount.formatAmount(),
		currencySymbol
	)
}

@Composable
fun getPaymentValueText(price: MoneyAmount, currencySymbol: String): String {
	// Unlike getFullPriceText, this formats with Locale.US, so number formatting here does not
	// follow the device locale.
	return String.format(
		Locale.US,
		stringResource(R.string.paysum_Format),
		price.formatAmount(),
		currencySymbol
	)
}

@Composable
fun getDriverBonusText(driverBonus: MoneyAmount, currencySymbol: String): AnnotatedString {
	val text = String.format(
		Locale.US,
		stringResource(R.string.bonus_paid_sum_to_your_loyalty_program),
		stringResource(R.string.bonus_plus),
		driverBonus.formatAmount(),
		currencySymbol,
		stringResource(R.string.bbp)
	)
	// The bonus sentence and the trailing hold note get different theme colours and are joined by
	// the whitespace resource.
	return buildAnnotatedString {
		withStyle(SpanStyle(color = DriverTheme.colorsLegacy.textOnMain)) { append(text) }
		append(stringResource(commonR.string.whitespace))
		withStyle(SpanStyle(color = DriverTheme.colorsLegacy.textOnCard)) { append(stringResource(R.string.sum_is_hold)) }
	}
}

@Composable
fun getPaymentAdditionalInfoAnnotated(
	orderCostInfo: ScreenState.OrderCostInfo,
	paymentInfo: ScreenState.PaymentInfo,
	currencySymbol: String
): AnnotatedString? {
	val paymentType = orderCostInfo.paymentType
	// Additional info is shown only for payments with a cashless part
	val shouldShow = when (paymentType) {
		PaymentType2.CASH, PaymentType2.COMPENSATION, PaymentType2.UNKNOWN -> false
		PaymentType2.MIXED, PaymentType2.CASHLESS -> true
	}
	// Returns null, not an empty string, for cash, compensation and unknown types, so callers can
	// tell "nothing to show" apart from an empty result.
	if (!shouldShow) return null

	val bonusText: String?
	val dueText: String?
	val changeText: String?

	if (paymentType == PaymentType2.CASHLESS) {
		val details = paymentInfo.paymentDetails
		// With a non-zero wallet amount, the cashless amount becomes the bonus segment and the
		// wallet amount the change segment. A null cashless amount still yields a bonus segment,
		// with an empty amount. A zero wallet leaves all three null, giving an empty
		// AnnotatedString rather than null.
		if (!details.walletAmount.isZero) {
			bonusText = details.cashlessAmount?.formatAmount() ?: ""
			changeText = details.walletAmount.formatAmount()
			dueText = null
		} else {
			bonusText = null
			changeText = null
			dueText = null
		}
	} else {
		// Only MIXED reaches this branch. diff is the order cost minus the cash given, with
		// missing cash counted as zero. For example, cost 500 with cash 700 gives -200, shown as
		// due, while cost 500 with cash 300 gives 200, shown as change. An exact payment gives a
		// zero change.
		val customer = paymentInfo.paymentDetails.cashAmount?.value ?: BigDecimal.ZERO
		val diff = orderCostInfo.orderCost.amount.subtract(customer)
		if (diff.value.isNegative()) {
			bonusText = null
			changeText = null
			// Passing true for isAbsValue leaves the sign to the "-" prefix that
			// buildPaymentAdditionalInfoString adds to the due amount.
			dueText = diff.formatAmount(true)
		} else {
			bonusText = null
			dueText = null
			changeText = diff.formatAmount(true)
		}
	}

	return buildPaymentAdditionalInfoString(bonusText, changeText, dueText, currencySymbol)
}

@Composable
private fun buildPaymentAdditionalInfoString(
	bonusAmount: String?,
	amount: String?,
	deduction: String?,
	currencySymbol: String
): AnnotatedString {
	return buildAnnotatedString {
		// Segments appear in the fixed order bonus, change, due. Each is the amount and currency
		// through paysum_Format in its own colour, then the whitespace resource and a label.
		if (bonusAmount != null) {
			val text = String.format(stringResource(R.string.paysum_Format), bonusAmount, currencySymbol)
			withStyle(SpanStyle(color = AppColors.green)) { append(text) }
			append(stringResource(commonR.string.whitespace))
			append(stringResource(R.string.add_to_your_loyalty_program))
		}

		if (amount != null) {
			val text = String.format(stringResource(R.string.paysum_Format), amount, currencySymbol)
			// The separator is added only after an earlier segment, so a single segment has no
			// leading comma.
			if (length > 0) append(", ")
			withStyle(SpanStyle(color = AppColors.redLight)) { append(text) }
			append(stringResource(commonR.string.whitespace))
			append(stringResource(commonR.string.change))
		}

		if (deduction != null) {
			val text = String.format(stringResource(R.string.paysum_Format), "-${deduction}", currencySymbol)
			if (length > 0) append(", ")
			withStyle(SpanStyle(color = DriverTheme.colorsLegacy.textWarning)) { append(text) }
			append(stringResource(commonR.string.whitespace))
			append(stringResource(commonR.string.to_pay))
		}
	}
}

@Composable
fun PaymentType2.getHeaderText() = when (this) {
	PaymentType2.CASH, PaymentType2.COMPENSATION, PaymentType2.MIXED -> stringResource(R.string.cash_payment)
	PaymentType2.CASHLESS -> stringResource(R.string.cashless_payment)
	// UNKNOWN has no string resource and shows the raw enum name.
	PaymentType2.UNKNOWN -> name
}

@Composable
fun PaymentType2.getPaymentInfoTextRes() = when (this) {
	PaymentType2.CASH, PaymentType2.COMPENSATION, PaymentType2.MIXED -> stringResource(R.string.received)
	PaymentType2.CASHLESS -> stringResource(RUserDelegate.R.string.transferred)
	PaymentType2.UNKNOWN -> null
}

@Composable
fun PaymentType2.getIconRes() = when (this) {
	PaymentType2.CASH, PaymentType2.COMPENSATION, PaymentType2.MIXED -> R.drawable.ic_cash
	PaymentType2.CASHLESS -> R.drawable.ic_sber_card
	PaymentType2.UNKNOWN -> null
}

@Composable
fun PaymentType2.getMainColor() = when (this) {
	PaymentType2.CASH, PaymentType2.COMPENSATION, PaymentType2.MIXED -> DriverTheme.colorsLegacy.textSuccess
	PaymentType2.CASHLESS -> AppColors.green
	PaymentType2.UNKNOWN -> AppColors.redLight
}

/** Amounts as this screen writes them: without trailing zero coins, optionally unsigned. */
private fun MoneyAmount.formatAmount(isAbsValue: Boolean = false) = formatByPolicy(isAbsValue)
