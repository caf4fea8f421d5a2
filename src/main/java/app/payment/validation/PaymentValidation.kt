package app.payment.validation

import app.payment4.PaymentProvider
import java.math.BigDecimal
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True only when all four values are non-null, and then the caller sees them as non-null. Values
 * themselves, such as a zero amount, are not checked.
 */
@OptIn(ExperimentalContracts::class)
fun isPaymentDataValid(
    walletId: String?,
    amountCents: BigDecimal?,
    currencyCode: String?,
    paymentSystem: PaymentProvider.Acquirer?,
): Boolean {
    contract {
        returns(true) implies (walletId != null && amountCents != null && currencyCode != null && paymentSystem != null)
    }
    return walletId != null &&
            amountCents != null &&
            currencyCode != null &&
            paymentSystem != null
}
