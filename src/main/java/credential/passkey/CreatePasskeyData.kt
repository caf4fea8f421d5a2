/*
 * Gson maps a WebAuthn registration result onto this class, using camelCase JSON keys; the nested
 * Response holds the attestation object, client data and transport list.
 */
package credential.passkey

import com.google.gson.annotations.SerializedName

data class CreatePasskeyData(
    @SerializedName("id") val id: String,
    @SerializedName("rawId") val rawId: String,
    @SerializedName("response") val response: Response,
    @SerializedName("type") val type: String
) {
    data class Response(
        @SerializedName("attestationObject") val attestationObject: String,
        @SerializedName("clientDataJSON") val clientDataJSON: String,
        @SerializedName("transports") val transports: List<String>
    )
}
