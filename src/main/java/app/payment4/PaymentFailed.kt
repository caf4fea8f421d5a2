/*
 * Serializable failure holding a PaymentFailedReason and a non-null payment system registration
 * URL.
 */
package app.payment4

import java.io.Serializable

data class PaymentFailed(
    val reason: PaymentFailedReason,
    val paymentSystemRegistrationUrl: String,
) : Serializable
