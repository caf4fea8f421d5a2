/*
 * Carries the same assertion fields as SignInPasskeyData under snake_case keys, plus two optional
 * token lifetimes in seconds.
 */
package credential.passkey

import com.google.gson.annotations.SerializedName

data class SignInPasskeyRequestData(
    @SerializedName("id") val id: String,
    @SerializedName("raw_id") val rawId: String,
    @SerializedName("response") val response: Response,
    @SerializedName("type") val type: String,
    @SerializedName("access_token_lifetime_seconds") val accessTokenLifetimeSeconds: Int?,
    @SerializedName("refresh_token_lifetime_seconds") val refreshTokenLifetimeSeconds: Int?
) {
    data class Response(
        @SerializedName("authenticator_data") val authenticatorData: String,
        @SerializedName("client_data_json") val clientDataJSON: String,
        @SerializedName("signature") val signature: String
    )
}
