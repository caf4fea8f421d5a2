package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Driver configuration grouped into sections, each read from the snake_case JSON key in its
 * JsonName, such as "location_reporting" into locationReporting. Every section is nullable and
 * defaults to null, so callers must handle each one being absent. Calling the constructor with no
 * arguments gives an instance with every section null. Equality, as for any data class, compares
 * all sections.
 */
public data class EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto(
    @field:JsonName("broadcast")
    val broadcast: EvrivelDriverGatewayDtoConfigurationBroadcastConfigurationDto? = null,
    @field:JsonName("location_reporting")
    val locationReporting: EvrivelDriverGatewayDtoConfigurationLocationReportingConfigurationDto? = null,
    @field:JsonName("communication_protocol")
    val communicationProtocol: EvrivelDriverGatewayDtoConfigurationCommunicationProtocolDto? = null,
    @field:JsonName("order_taking")
    val orderTaking: EvrivelDriverGatewayDtoConfigurationOrderTakingConfigurationDto? = null,
    @field:JsonName("order_changing")
    val orderChanging: EvrivelDriverGatewayDtoConfigurationOrderChangingConfigurationDto? = null,
    @field:JsonName("filter_configuration")
    val filterConfiguration: EvrivelDriverGatewayDtoConfigurationOrderFilterConfigurationDto? = null,
    @field:JsonName("offer_round")
    val offerRound: EvrivelDriverGatewayDtoConfigurationOfferRoundConfigurationDto? = null,
    @field:JsonName("orders_chain")
    val ordersChain: EvrivelDriverGatewayDtoConfigurationOrdersChainConfigurationDto? = null,
    @field:JsonName("driver_city_settings")
    val driverCitySettings: EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto? = null,
    @field:JsonName("broadcast_round")
    val broadcastRound: EvrivelDriverGatewayDtoConfigurationBroadcastRoundConfigurationDto? = null,
    @field:JsonName("payment_settings")
    val paymentSettings: EvrivelDriverGatewayDtoConfigurationPaymentRegionConfigurationDto? = null,
    @field:JsonName("idle_settings")
    val idleSettings: EvrivelDriverGatewayDtoConfigurationIdleConfigurationDto? = null,
    @field:JsonName("delivery_settings")
    val deliverySettings: EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto? = null,
    @field:JsonName("orders_reminder_settings")
    val ordersReminderSettings: EvrivelDriverGatewayDtoConfigurationOrdersReminderSettingsDto? = null,
    @field:JsonName("encryption_settings")
    val encryptionSettings: EvrivelDriverGatewayDtoConfigurationEncryptionSettingsDto? = null,
)
