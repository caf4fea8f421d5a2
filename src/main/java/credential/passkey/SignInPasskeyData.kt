/*
 * Maps a WebAuthn sign-in assertion from camelCase JSON through Gson; the nested Response carries
 * the authenticator data, the client data and the signature.
 */
package credential.passkey

import com.google.gson.annotations.SerializedName

data class SignInPasskeyData(
    @SerializedName("id") val id: String,
    @SerializedName("rawId") val rawId: String,
    @SerializedName("response") val response: Response,
    @SerializedName("type") val type: String
) {
    data class Response(
        @SerializedName("authenticatorData") val authenticatorData: String,
        @SerializedName("clientDataJSON") val clientDataJSON: String,
        @SerializedName("signature") val signature: String
    )
}
