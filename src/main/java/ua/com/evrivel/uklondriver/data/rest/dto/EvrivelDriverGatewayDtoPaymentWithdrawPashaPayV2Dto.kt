/*
 * Same "info" and "settings" keys as EvrivelDriverGatewayDtoPaymentWithdrawPashaPayDto, but typed
 * to the V2 classes, whose info adds an account id.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayV2Dto(
    @field:SerializedName("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoV2Dto? = null,
    @field:SerializedName("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto? = null,
)
