/*
 * Holds the same registration fields as CreatePasskeyData, but serializes them under snake_case
 * keys such as raw_id and attestation_object.
 */
package credential.passkey

import com.google.gson.annotations.SerializedName

data class CreatePasskeyRequestData(
    @SerializedName("id") val id: String,
    @SerializedName("raw_id") val rawId: String,
    @SerializedName("response") val response: Response,
    @SerializedName("type") val type: String
) {
    /**
     * Only the two key names differ from CreatePasskeyData.Response; transports keeps the same
     * key.
     */
    data class Response(
        @SerializedName("attestation_object") val attestationObject: String,
        @SerializedName("client_data_json") val clientDataJSON: String,
        @SerializedName("transports") val transports: List<String>
    )
}
