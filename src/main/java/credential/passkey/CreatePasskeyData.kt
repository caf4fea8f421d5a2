package credential.passkey

import m7.c_2

/**
 * Holds a newly created credential using WebAuthn's camelCase field names.
 */
data class CreatePasskeyData(
    @c_2("id") val id: String,
    @c_2("rawId") val rawId: String,
    @c_2("response") val response: Response,
    @c_2("type") val type: String
) {
    data class Response(
        @c_2("attestationObject") val attestationObject: String,
        @c_2("clientDataJSON") val clientDataJSON: String,
        @c_2("transports") val transports: List<String>
    )
}
