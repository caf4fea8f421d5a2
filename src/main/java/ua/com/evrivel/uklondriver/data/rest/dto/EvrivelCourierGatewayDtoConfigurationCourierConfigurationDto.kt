package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every section defaults to null, so a payload missing any key still builds this object. Readers
 * must treat null as "not sent", including isGalraNorEnabled, which stays null rather than
 * false.
 */
data class EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto(
    @field:SerializedName("location_reporting")
    val locationReporting: EvrivelCourierGatewayDtoConfigurationCourierLocationConfigurationDto? = null,
    @field:SerializedName("city_settings")
    val citySettings: EvrivelCourierGatewayDtoConfigurationCourierCitySettingsDto? = null,
    @field:SerializedName("payment_settings")
    val paymentSettings: EvrivelCourierGatewayDtoConfigurationCourierPaymentConfigurationDto? = null,
    @field:SerializedName("dispatching_settings")
    val dispatchingSettings: EvrivelCourierGatewayDtoConfigurationCourierDispatchingSettingsDto? = null,
    @field:SerializedName("delivery_settings")
    val deliverySettings: EvrivelCourierGatewayDtoConfigurationDeliverySettingsDto? = null,
    @field:SerializedName("activity_settings")
    val activitySettings: EvrivelCourierGatewayDtoConfigurationActivitySettingsDto? = null,
    @field:SerializedName("encryption_settings")
    val encryptionSettings: EvrivelDriverGatewayDtoConfigurationEncryptionSettingsDto? = null,
    @field:SerializedName("is_fishing_spots_enabled")
    val isGalraNorEnabled: Boolean? = null,
)
