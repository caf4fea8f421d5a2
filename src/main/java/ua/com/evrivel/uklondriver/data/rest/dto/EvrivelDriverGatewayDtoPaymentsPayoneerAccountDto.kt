package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Info and settings are each nullable, so a caller must handle either one being absent.
 */
data class EvrivelDriverGatewayDtoPaymentsPayoneerAccountDto(
    @c_2("info")
    val info: EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto? = null,
    @c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentsPayoneerAccountSettingsDto? = null
)
