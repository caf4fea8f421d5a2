package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Driver configuration grouped into sections, each read from the snake_case JSON key in its
 * SerializedName, such as "location_reporting" into locationReporting. Every section is nullable and
 * defaults to null, so callers must handle each one being absent. Calling the constructor with no
 * arguments gives an instance with every section null. Equality, as for any data class, compares
 * all sections.
 */
public data class EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto(
    @field:SerializedName("broadcast")
    val broadcast: EvrivelDriverGatewayDtoConfigurationBroadcastConfigurationDto? = null,
    @field:SerializedName("location_reporting")
    val locationReporting: EvrivelDriverGatewayDtoConfigurationLocationReportingConfigurationDto? = null,
    @field:SerializedName("communication_protocol")
    val communicationProtocol: EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto? = null,
    @field:SerializedName("order_taking")
    val orderTaking: EvrivelDriverGatewayDtoConfigurationOrderTakingConfigurationDto? = null,
    @field:SerializedName("order_changing")
    val orderChanging: EvrivelDriverGatewayDtoConfigurationOrderChangingConfigurationDto? = null,
    @field:SerializedName("filter_configuration")
    val filterConfiguration: EvrivelDriverGatewayDtoConfigurationOrderFilterConfigurationDto? = null,
    @field:SerializedName("offer_round")
    val offerRound: EvrivelDriverGatewayDtoConfigurationOfferRoundConfigurationDto? = null,
    @field:SerializedName("orders_chain")
    val ordersChain: EvrivelDriverGatewayDtoConfigurationOrdersChainConfigurationDto? = null,
    @field:SerializedName("driver_city_settings")
    val driverCitySettings: EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto? = null,
    @field:SerializedName("broadcast_round")
    val broadcastRound: EvrivelDriverGatewayDtoConfigurationBroadcastRoundConfigurationDto? = null,
    @field:SerializedName("payment_settings")
    val paymentSettings: EvrivelDriverGatewayDtoConfigurationPaymentRegionConfigurationDto? = null,
    @field:SerializedName("idle_settings")
    val idleSettings: EvrivelDriverGatewayDtoConfigurationIdleConfigurationDto? = null,
    @field:SerializedName("delivery_settings")
    val deliverySettings: EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto? = null,
    @field:SerializedName("orders_reminder_settings")
    val ordersReminderSettings: EvrivelDriverGatewayDtoConfigurationOrdersReminderSettingsDto? = null,
    @field:SerializedName("encryption_settings")
    val encryptionSettings: EvrivelDriverGatewayDtoConfigurationEncryptionSettingsDto? = null,
)
