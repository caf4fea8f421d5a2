package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

data class EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto(
    @JsonName("id")
    val id: String? = null,
    @JsonName("region_id")
    val regionId: Int? = null,
    @JsonName("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    @JsonName("payment_data")
    val paymentData: EvrivelDriverGatewayDtoPaymentsGooglePaymentDataDto? = null
) {
    /**
     * Each constant's JsonName and value hold the same string. Changing one without the other
     * makes the serialized name and the value-based string disagree.
     */
    enum class PaymentProvider(val value: String) {
        @JsonName("fondy")
        FONDY("fondy"),

        @JsonName("unlimint")
        UNLIMINT("unlimint"),

        @JsonName("solidgate")
        SOLIDGATE("solidgate"),

        @JsonName("ipay")
        IPAY("ipay"),

        @JsonName("mono")
        MONO("mono"),

        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
