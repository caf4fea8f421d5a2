package credential.passkey

import m7.c_2

/**
 * The rp field defaults to null. The authSelection field defaults to a platform authenticator with
 * a required resident key and required user verification.
 */
data class PasskeySignUpAuthenticatorData(
    @c_2("challenge") val challenge: String,
    @c_2("rp") val rp: AuthRp? = null,
    @c_2("user") val user: AuthUser,
    @c_2("pubKeyCredParams") val pubKeyCredParams: List<PubKeyCredParam>,
    @c_2("authenticatorSelection") val authSelection: AuthSelection = AuthSelection()
) {
    data class AuthRp(@c_2("id") val id: String, @c_2("name") val name: String)

    /**
     * requireResidentKey repeats residentKey = "required" in WebAuthn's older boolean form. Keep
     * the two in agreement.
     */
    data class AuthSelection(
        @c_2("authenticatorAttachment") val authenticatorAttachment: String = "platform",
        @c_2("residentKey") val residentKey: String = "required",
        @c_2("requireResidentKey") val requireResidentKey: Boolean = true,
        @c_2("userVerification") val userVerification: String = "required"
    )

    data class AuthUser(
        @c_2("id") val id: String,
        @c_2("name") val name: String,
        @c_2("displayName") val displayName: String
    )

    /**
     * alg is a COSE algorithm identifier, as WebAuthn expects.
     */
    data class PubKeyCredParam(@c_2("type") val type: String, @c_2("alg") val alg: Int)
}
