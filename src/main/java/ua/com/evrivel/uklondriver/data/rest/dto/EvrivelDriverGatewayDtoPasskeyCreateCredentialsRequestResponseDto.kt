package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Only attestationObject is required; a null transports list differs from an empty one.
 */
data class EvrivelDriverGatewayDtoPasskeyCreateCredentialsRequestResponseDto(
    @field:JsonName("attestation_object") val attestationObject: String,
    @field:JsonName("client_data_json") val clientDataJson: String? = null,
    @field:JsonName("transports") val transports: List<Transports>? = null,
) {
    enum class Transports(
        val value: String,
    ) {
        @JsonName("usb") USB("usb"),
        @JsonName("nfc") NFC("nfc"),
        @JsonName("ble") BLE("ble"),
        /**
         * The wire string is "smart-card" with a hyphen, spelled MINUS in the constant name.
         */
        @JsonName("smart-card") SMART_MINUS_CARD("smart-card"),
        @JsonName("hybrid") HYBRID("hybrid"),
        @JsonName("internal") INTERNAL("internal"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
