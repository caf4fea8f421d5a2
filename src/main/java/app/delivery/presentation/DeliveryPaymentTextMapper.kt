/*
 * Builds the text about cash the driver must collect, either as a two-colour SpannableString or as
 * a plain String. Both builders first check that a payment exists and is a cash parcel payment.
 * They then pick a label by whether the party is SENDER and format the amount with the currency
 * symbol. Otherwise the spannable builder gives a no-cash text and the string builder gives an
 * empty string. The object only forwards to the spannable extension for callers that pass the
 * Context explicitly.
 */
package app.delivery.presentation

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.common.TextSpanFormatter
import locale.getFormattedStringSafe
import locale.getStringSafe
import mocklocation.Colors
import mocklocation.Strings
import app.order5.DeliveryParty
import app.order5.ThirdPartyPayment
import app.order5.isCashParcelPayment

/**
 * Строка о сумме, которую водитель должен получить от клиента
 */
fun Context.buildPaymentSpannable(
    payment: ThirdPartyPayment?,
    deliveryClientType: DeliveryParty,
    currencySymbol: String
): SpannableString {

    // A null payment or one that is not a cash parcel payment goes to the else branch, so
    // payment.amount is read only after both checks pass.
    return if (payment != null && payment.isCashParcelPayment) {
        val firstColor = Colors.cashPaymentLabel
        val secondColor = Colors.cashPaymentAmount

        val firstString =
            getStringSafe(
                when (deliveryClientType) {
                    // Only SENDER gets the sender label; every other party falls to the client
                    // label.
                    DeliveryParty.SENDER -> Strings.cashPaymentSenderLabel
                    else -> Strings.cashPaymentClientLabel
                }
            )

        val secondString =
            getFormattedStringSafe(
                Strings.cashPaymentAmountFormat,
                payment.amount.formatByPolicy(),
                currencySymbol
            )
        // The label is drawn in the first colour and the formatted amount in the second.
        val spannableString =
            TextSpanFormatter.buildTwoColorText(
                this,
                firstColor,
                secondColor,
                firstString,
                secondString
            )
        spannableString
    } else {
        // The no-cash text gets no colours; it is copied into a SpannableString so both branches
        // return the same type.
        val spannable = SpannableStringBuilder()
        spannable.append(getStringSafe(Strings.noCashPayment))
        SpannableString(spannable)
    }
}

fun Context.buildPaymentString(
    payment: ThirdPartyPayment?,
    deliveryClientType: DeliveryParty,
    currencySymbol: String
): String {

    // Same check as the spannable builder, but the non-cash case yields an empty string rather
    // than a no-cash text.
    return if (payment != null && payment.isCashParcelPayment) {
        val firstString =
            getStringSafe(
                when (deliveryClientType) {
                    DeliveryParty.SENDER -> Strings.cashPaymentSenderText
                    else -> Strings.cashPaymentClientText
                }
            )

        // Here the currency symbol is applied by formatWithCurrency, while the spannable builder
        // passes it to the format string separately.
        getFormattedStringSafe(
            Strings.cashPaymentTextFormat,
            firstString,
            payment.amount.formatWithCurrency(currencySymbol)
        )
    } else {
        ""
    }
}

/**
 * The same text under the name the route adapters call.
 */
object DeliveryPaymentTextMapper {
    /**
     * Forwards unchanged, with defaultCurrencySymbol used as the currency symbol.
     */
    fun buildPaymentSpannable(
        context: Context,
        payment: ThirdPartyPayment?,
        deliveryParty: DeliveryParty,
        defaultCurrencySymbol: String,
    ): SpannableString = context.buildPaymentSpannable(payment, deliveryParty, defaultCurrencySymbol)
}
