package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every property is nullable and defaults to null, so the object can be built from any subset of
 * keys. Callers must handle null for each field.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto(
  @JsonName("id")
  val id: String? = null,

  @JsonName("pickup_time")
  val pickupTime: Long? = null,

  @JsonName("desired_arrival_time")
  val desiredArrivalTime: Long? = null,

  @JsonName("estimated_arrival_time")
  val estimatedArrivalTime: Long? = null,

  @JsonName("cost")
  val cost: EvrivelDriverGatewayDtoDeliveryOrderOrderPriceDto? = null,

  @JsonName("decomposed_price")
  val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null,

  @JsonName("status")
  val status: Status? = null,

  @JsonName("creator")
  val creator: EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto? = null,

  @JsonName("sender")
  val sender: EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto? = null,

  @JsonName("return_receiver")
  val returnReceiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto? = null,

  @JsonName("payments")
  val payments: EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto? = null,

  @JsonName("route")
  val route: EvrivelDriverGatewayDtoDeliveryOrderV1DriverOrderRouteDto? = null,

  @JsonName("comment")
  val comment: String? = null,

  @JsonName("is_suspended")
  val isSuspended: Boolean? = null,

  @JsonName("driver_bonus")
  val driverBonus: EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto? = null,

  @JsonName("idle")
  val idle: EvrivelDriverGatewayDtoDeliveryOrderIdle? = null,

  @JsonName("hide_initiator_contact")
  val hideInitiatorContact: Boolean? = null,

  @JsonName("extra_services")
  val extraServices: EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto? = null,
) {
  // Each constant holds its wire string twice, in @JsonName and in value. Both must change
  // together, or code using value will send or compare a different string from the JSON one.
  enum class Status(val value: String) {
    @JsonName("unspecified")
    UNSPECIFIED("unspecified"),
    @JsonName("processing")
    PROCESSING("processing"),
    @JsonName("accepted")
    ACCEPTED("accepted"),
    @JsonName("arrived")
    ARRIVED("arrived"),
    @JsonName("running")
    RUNNING("running"),
    @JsonName("returning")
    RETURNING("returning"),
    @JsonName("completed")
    COMPLETED("completed"),
    @JsonName("canceled")
    CANCELED("canceled"),
    @JsonName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  }
}
