package credential.passkey

import m7.c_2

/**
 * Sign-in options in WebAuthn naming. The rpId must match the relying party the credential was
 * created for.
 */
data class PasskeySignInAuthenticatorData(
    @c_2("challenge") val challenge: String,
    @c_2("timeout") val timeout: Long,
    @c_2("userVerification") val userVerification: String,
    @c_2("rpId") val rpId: String
)
