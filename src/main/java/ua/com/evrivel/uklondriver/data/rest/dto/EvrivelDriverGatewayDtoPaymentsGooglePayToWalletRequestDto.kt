package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * amountCent holds minor units as a Long, so 12.50 is sent as 1250.
 */
data class EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto(
    @JsonName("id")
    val id: String? = null,
    @JsonName("region_id")
    val regionId: Int? = null,
    @JsonName("amount_cent")
    val amountCent: Long? = null,
    @JsonName("currency")
    val currency: String? = null,
)
