/*
 * Bundles a parsed GooglePayRequest with its identifiers, provider, amount and an optional
 * currency.
 */
package payment.googlepay

import app.domain.PaymentProvider
import java.math.BigDecimal

data class GooglePayData(
    val id: String,
    val regionId: Int,
    val walletId: String,
    val provider: PaymentProvider,
    val request: GooglePayRequest,
    val amountCent: BigDecimal,
    val currency: String?,
)
