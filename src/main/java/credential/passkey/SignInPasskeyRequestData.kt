package credential.passkey

import m7.c_2

/**
 * Snake_case counterpart of SignInPasskeyData. It adds token lifetimes in seconds, and either
 * lifetime may be null.
 */
data class SignInPasskeyRequestData(
    @c_2("id") val id: String,
    @c_2("raw_id") val rawId: String,
    @c_2("response") val response: Response,
    @c_2("type") val type: String,
    @c_2("access_token_lifetime_seconds") val accessTokenLifetimeSeconds: Int?,
    @c_2("refresh_token_lifetime_seconds") val refreshTokenLifetimeSeconds: Int?
) {
    data class Response(
        @c_2("authenticator_data") val authenticatorData: String,
        @c_2("client_data_json") val clientDataJSON: String,
        @c_2("signature") val signature: String
    )
}
