package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every property is nullable and defaults to null, so an instance can hold any subset of fields,
 * and callers must handle each one being absent.
 */
data class EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto(
    @c_2("id") val id: String? = null,
    @c_2("pickup_time") val pickupTime: Long? = null,
    @c_2("cost") val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @c_2("status") val status: Status? = null,
    @c_2("creator") val creator: EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto? = null,
    @c_2("sender") val sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto? = null,
    @c_2("return_receiver") val returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto? = null,
    @c_2("payments") val payments: EvrivelDriverGatewayDtoDeliveryOrderPaymentsHistoryOrderPaymentsDto? = null,
    @c_2("route") val route: EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto? = null,
    @c_2("cancellation") val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
    @c_2("vehicle") val vehicle: EvrivelDriverGatewayDtoOrderHistoryVehicleDto? = null,
    @c_2("fleet") val fleet: EvrivelDriverGatewayDtoOrderHistoryFleetDto? = null,
    @c_2("optional") val optional: Boolean? = null,
    @c_2("driver_bonus") val driverBonus: EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto? = null,
    @c_2("extra_services") val extraServices: EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto? = null,
) {
    /**
     * Each constant's value repeats its annotation argument, so keep the two identical when adding
     * or renaming a constant. A null status is distinct from UNSPECIFIED.
     */
    enum class Status(val value: String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("processing") PROCESSING("processing"),
        @c_2("accepted") ACCEPTED("accepted"),
        @c_2("arrived") ARRIVED("arrived"),
        @c_2("running") RUNNING("running"),
        @c_2("returning") RETURNING("returning"),
        @c_2("completed") COMPLETED("completed"),
        @c_2("canceled") CANCELED("canceled"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
