/*
 * Holds one delivery order from the order history as Gson reads it from JSON, grouping its cost,
 * status, parties, route, payments, cancellation, vehicle, fleet, bonus and extra services into
 * nested objects. Every property is nullable with a null default, so a key absent from the JSON
 * stays null. Because all parameters have defaults, Kotlin also emits a no-argument constructor.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("pickup_time") val pickupTime: Long? = null,
    @SerializedName("cost") val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("creator") val creator: EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto? = null,
    @SerializedName("sender") val sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto? = null,
    @SerializedName("return_receiver") val returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto? = null,
    @SerializedName("payments") val payments: EvrivelDriverGatewayDtoDeliveryOrderPaymentsHistoryOrderPaymentsDto? = null,
    @SerializedName("route") val route: EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto? = null,
    @SerializedName("cancellation") val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
    @SerializedName("vehicle") val vehicle: EvrivelDriverGatewayDtoOrderHistoryVehicleDto? = null,
    @SerializedName("fleet") val fleet: EvrivelDriverGatewayDtoOrderHistoryFleetDto? = null,
    @SerializedName("optional") val optional: Boolean? = null,
    @SerializedName("driver_bonus") val driverBonus: EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto? = null,
    @SerializedName("extra_services") val extraServices: EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto? = null,
) {
    enum class Status(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("processing") PROCESSING("processing"),
        @SerializedName("accepted") ACCEPTED("accepted"),
        @SerializedName("arrived") ARRIVED("arrived"),
        @SerializedName("running") RUNNING("running"),
        @SerializedName("returning") RETURNING("returning"),
        @SerializedName("completed") COMPLETED("completed"),
        @SerializedName("canceled") CANCELED("canceled"),
        /**
         * Set only when the JSON carries this exact string; any other unmatched status leaves the
         * field null.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
