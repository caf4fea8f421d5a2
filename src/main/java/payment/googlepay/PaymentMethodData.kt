/*
 * Gson-mapped payment method inside GooglePayRequest, linking the nested Info and TokenizationData
 * with a description and type, all of them nullable.
 */
package payment.googlepay

import com.google.gson.annotations.SerializedName

data class PaymentMethodData(
    @SerializedName("description") var description: String?,
    @SerializedName("info") var info: Info?,
    @SerializedName("tokenizationData") var tokenizationData: TokenizationData?,
    @SerializedName("type") var type: String?,
)
