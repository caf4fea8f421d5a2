/*
 * Gson-mapped card info nested in PaymentMethodData, with an optional billing address, card
 * details and card network.
 */
package payment.googlepay

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("billingAddress") var billingAddress: BillingAddress?,
    @SerializedName("cardDetails") var cardDetails: String?,
    @SerializedName("cardNetwork") var cardNetwork: String?
)
