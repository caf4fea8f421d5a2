/*
 * Holds the authenticator's answer inside a passkey create-credentials request: a required
 * attestation object, plus optional client data and a list of transports.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyCreateCredentialsRequestResponseDto(
    @field:SerializedName("attestation_object") val attestationObject: String,
    @field:SerializedName("client_data_json") val clientDataJson: String? = null,
    @field:SerializedName("transports") val transports: List<Transports>? = null,
) {
    /**
     * Each element of transports is written as its SerializedName string, so a list of USB and
     * HYBRID serializes as ["usb","hybrid"].
     */
    enum class Transports(
        val value: String,
    ) {
        @SerializedName("usb") USB("usb"),
        @SerializedName("nfc") NFC("nfc"),
        @SerializedName("ble") BLE("ble"),
        @SerializedName("smart-card") SMART_MINUS_CARD("smart-card"),
        @SerializedName("hybrid") HYBRID("hybrid"),
        @SerializedName("internal") INTERNAL("internal"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
