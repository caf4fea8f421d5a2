package payment.googlepay

import m7.c_2

/**
 * Only the two version numbers are required. Reassigning a var changes equals and hashCode.
 */
data class GooglePayRequest(
    @c_2("apiVersion") var apiVersion: Int,
    @c_2("apiVersionMinor") var apiVersionMinor: Int,
    @c_2("email") var email: String?,
    @c_2("paymentMethodData") var paymentMethodData: PaymentMethodData?,
    @c_2("paymentProvider") var paymentProvider: String?
)
