/*
 * Gson-mapped token and its type, both nullable.
 */
package payment.googlepay

import com.google.gson.annotations.SerializedName

data class TokenizationData(
    @SerializedName("token") var token: String?,
    @SerializedName("type") var type: String?
)
