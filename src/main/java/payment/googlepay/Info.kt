package payment.googlepay

import m7.c_2

/**
 * The billing address, card details and card network may each be null independently.
 */
data class Info(
    @c_2("billingAddress") var billingAddress: BillingAddress?,
    @c_2("cardDetails") var cardDetails: String?,
    @c_2("cardNetwork") var cardNetwork: String?
)
