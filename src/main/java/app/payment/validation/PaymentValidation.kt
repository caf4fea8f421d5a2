package app.payment.validation

import app.payment4.PaymentProvider
import java.math.BigDecimal

/**
 * True only when all four values are non-null. Values themselves, such as a zero amount, are not
 * checked.
 */
fun isPaymentDataValid(
    walletId: String?,
    amountCents: BigDecimal?,
    currencyCode: String?,
    paymentSystem: PaymentProvider.Acquirer?,
): Boolean =
    walletId != null &&
            amountCents != null &&
            currencyCode != null &&
            paymentSystem != null
