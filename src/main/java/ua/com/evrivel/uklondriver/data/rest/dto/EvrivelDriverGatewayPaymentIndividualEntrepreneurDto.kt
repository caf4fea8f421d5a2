package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Individual entrepreneur info and settings.
 *
 * @param info                                         Information about individual business
 * @param settings                                     Payment withdraw settings
 */
data class EvrivelDriverGatewayPaymentIndividualEntrepreneurDto(

    @SerializedName("info")
    val info: EvrivelDriverGatewayPaymentWithdrawIndividualEntrepreneurInfoDto? = null,

    @SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto? = null

)
