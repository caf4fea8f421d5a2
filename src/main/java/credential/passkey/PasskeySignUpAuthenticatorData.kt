/*
 * Describes WebAuthn registration options for Gson: challenge, relying party, user, allowed key
 * algorithms and authenticator requirements. The nested classes mirror the JSON objects, and the
 * property authSelection is keyed authenticatorSelection.
 */
package credential.passkey

import com.google.gson.annotations.SerializedName

data class PasskeySignUpAuthenticatorData(
    @SerializedName("challenge") val challenge: String,
    @SerializedName("rp") val rp: AuthRp? = null,
    @SerializedName("user") val user: AuthUser,
    @SerializedName("pubKeyCredParams") val pubKeyCredParams: List<PubKeyCredParam>,
    @SerializedName("authenticatorSelection") val authSelection: AuthSelection = AuthSelection()
) {
    data class AuthRp(@SerializedName("id") val id: String, @SerializedName("name") val name: String)

    /**
     * These defaults ask for a platform authenticator with a required resident key and required
     * user verification; they apply when the class is built in Kotlin without those arguments.
     */
    data class AuthSelection(
        @SerializedName("authenticatorAttachment") val authenticatorAttachment: String = "platform",
        @SerializedName("residentKey") val residentKey: String = "required",
        @SerializedName("requireResidentKey") val requireResidentKey: Boolean = true,
        @SerializedName("userVerification") val userVerification: String = "required"
    )

    data class AuthUser(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("displayName") val displayName: String
    )

    /**
     * Each entry pairs a credential type with a numeric algorithm identifier.
     */
    data class PubKeyCredParam(@SerializedName("type") val type: String, @SerializedName("alg") val alg: Int)
}
