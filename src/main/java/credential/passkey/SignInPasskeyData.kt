package credential.passkey

import m7.c_2

/**
 * Assertion result with camelCase keys. SignInPasskeyRequestData carries the same fields with
 * snake_case keys.
 */
data class SignInPasskeyData(
    @c_2("id") val id: String,
    @c_2("rawId") val rawId: String,
    @c_2("response") val response: Response,
    @c_2("type") val type: String
) {
    data class Response(
        @c_2("authenticatorData") val authenticatorData: String,
        @c_2("clientDataJSON") val clientDataJSON: String,
        @c_2("signature") val signature: String
    )
}
