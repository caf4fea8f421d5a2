/*
 * Holds one active delivery order as Gson reads it from JSON, mapping each snake_case key to a
 * camelCase property and nested objects to their own DTO types. Every property is nullable with a
 * null default, so a key absent from the payload ends up null, and callers must null-check each
 * field before use.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto(
  @SerializedName("id")
  val id: String? = null,

  @SerializedName("pickup_time")
  val pickupTime: Long? = null,

  @SerializedName("desired_arrival_time")
  val desiredArrivalTime: Long? = null,

  @SerializedName("estimated_arrival_time")
  val estimatedArrivalTime: Long? = null,

  @SerializedName("cost")
  val cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto? = null,

  @SerializedName("decomposed_price")
  val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null,

  @SerializedName("status")
  val status: Status? = null,

  @SerializedName("creator")
  val creator: EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto? = null,

  @SerializedName("sender")
  val sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto? = null,

  @SerializedName("return_receiver")
  val returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto? = null,

  @SerializedName("payments")
  val payments: EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto? = null,

  @SerializedName("route")
  val route: EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto? = null,

  @SerializedName("comment")
  val comment: String? = null,

  @SerializedName("is_suspended")
  val isSuspended: Boolean? = null,

  @SerializedName("driver_bonus")
  val driverBonus: EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto? = null,

  @SerializedName("idle")
  val idle: EvrivelDriverGatewayDtoDeliveryOrderIdle? = null,

  @SerializedName("hide_initiator_contact")
  val hideInitiatorContact: Boolean? = null,

  @SerializedName("extra_services")
  val extraServices: EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto? = null,
) {
  // Each constant holds its wire string twice, in @SerializedName and in value. Both must change
  // together, or code using value will send or compare a different string from the JSON one.
  enum class Status(val value: String) {
    @SerializedName("unspecified")
    UNSPECIFIED("unspecified"),
    @SerializedName("processing")
    PROCESSING("processing"),
    @SerializedName("accepted")
    ACCEPTED("accepted"),
    @SerializedName("arrived")
    ARRIVED("arrived"),
    @SerializedName("running")
    RUNNING("running"),
    @SerializedName("returning")
    RETURNING("returning"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("canceled")
    CANCELED("canceled"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  }
}
