/*
 * Maps WebAuthn sign-in options from JSON through Gson, with each key equal to its property name:
 * challenge, timeout, user-verification setting and relying-party id.
 */
package credential.passkey

import com.google.gson.annotations.SerializedName

data class PasskeySignInAuthenticatorData(
    @SerializedName("challenge") val challenge: String,
    @SerializedName("timeout") val timeout: Long,
    @SerializedName("userVerification") val userVerification: String,
    @SerializedName("rpId") val rpId: String
)
