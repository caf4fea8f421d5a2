/*
 * Top-level Gson-mapped request: the two API version numbers are non-nullable Ints, while the
 * email, payment method data and provider name may each be null.
 */
package payment.googlepay

import com.google.gson.annotations.SerializedName

data class GooglePayRequest(
    @SerializedName("apiVersion") var apiVersion: Int,
    @SerializedName("apiVersionMinor") var apiVersionMinor: Int,
    @SerializedName("email") var email: String?,
    @SerializedName("paymentMethodData") var paymentMethodData: PaymentMethodData?,
    @SerializedName("paymentProvider") var paymentProvider: String?
)
