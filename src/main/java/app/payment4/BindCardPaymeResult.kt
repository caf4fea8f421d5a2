/*
 * Result of binding a card, as a SealedBase subtype: the payment id and the time it expires.
 */
package app.payment4

import java.util.Date

data class BindCardPaymeResult(
    val paymentId: String,
    val expiredAt: Date,
) : SealedBase()
