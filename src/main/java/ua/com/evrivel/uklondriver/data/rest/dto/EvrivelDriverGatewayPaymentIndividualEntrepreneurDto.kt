package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Individual entrepreneur info and settings.
 *
 * @param info                                         Information about individual business
 * @param settings                                     Payment withdraw settings
 */
data class EvrivelDriverGatewayPaymentIndividualEntrepreneurDto(

    @JsonName("info")
    val info: EvrivelDriverGatewayPaymentWithdrawIndividualEntrepreneurInfoDto? = null,

    @JsonName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto? = null

)
