package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every section defaults to null, so a payload missing any key still builds this object. Readers
 * must treat null as "not sent", including isGalraNorEnabled, which stays null rather than
 * false.
 */
data class EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto(
    @field:c_2("location_reporting")
    val locationReporting: EvrivelCourierGatewayDtoConfigurationCourierLocationConfigurationDto? = null,
    @field:c_2("city_settings")
    val citySettings: EvrivelCourierGatewayDtoConfigurationCourierCitySettingsDto? = null,
    @field:c_2("payment_settings")
    val paymentSettings: EvrivelCourierGatewayDtoConfigurationCourierPaymentConfigurationDto? = null,
    @field:c_2("dispatching_settings")
    val dispatchingSettings: EvrivelCourierGatewayDtoConfigurationCourierDispatchingSettingsDto? = null,
    @field:c_2("delivery_settings")
    val deliverySettings: EvrivelCourierGatewayDtoConfigurationDeliverySettingsDto? = null,
    @field:c_2("activity_settings")
    val activitySettings: EvrivelCourierGatewayDtoConfigurationActivitySettingsDto? = null,
    @field:c_2("encryption_settings")
    val encryptionSettings: EvrivelDriverGatewayDtoConfigurationEncryptionSettingsDto? = null,
    @field:c_2("is_fishing_spots_enabled")
    val isGalraNorEnabled: Boolean? = null,
)
