package credential.passkey

import m7.c_2

/**
 * Same fields as CreatePasskeyData but with snake_case keys, so values must be copied across field
 * by field.
 */
data class CreatePasskeyRequestData(
    @c_2("id") val id: String,
    @c_2("raw_id") val rawId: String,
    @c_2("response") val response: Response,
    @c_2("type") val type: String
) {
    data class Response(
        @c_2("attestation_object") val attestationObject: String,
        @c_2("client_data_json") val clientDataJSON: String,
        @c_2("transports") val transports: List<String>
    )
}
