/*
 * Holds one courier order as Gson decodes it from JSON. Each constructor parameter is bound to a
 * JSON key by @SerializedName. The route, cost, payments, cancellation and pickup distance are
 * nested DTOs, and three nested enums cover status, product and payment kind. Every field is
 * nullable and defaults to null, so callers must null-check each one.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * missing from the payload keep their null defaults.
 */
data class EvrivelDriverGatewayDtoCourierOrderDto(
	@SerializedName("order_id") val orderId: String? = null,
	@SerializedName("courier_id") val courierId: String? = null,
	@SerializedName("creator_id") val creatorId: String? = null,
	@SerializedName("fleet_id") val fleetId: String? = null,
	@SerializedName("pickup_time") val pickupTime: Long? = null,
	@SerializedName("accepted_at") val acceptedAt: Long? = null,
	@SerializedName("completed_at") val completedAt: Long? = null,
	@SerializedName("route") val route: EvrivelDriverGatewayDtoCourierRouteDto? = null,
	@SerializedName("cost") val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
	@SerializedName("order_status") val orderStatus: OrderStatus? = null,
	@SerializedName("product_type") val productType: ProductType? = null,
	@SerializedName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoOrderProductConditionItemDto>? = null,
	@SerializedName("payment_type") val paymentType: PaymentType? = null,
	@SerializedName("payments") val payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto? = null,
	@SerializedName("cancellation") val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
	@SerializedName("optional") val optional: Boolean? = null,
	@SerializedName("distance_to_pickup") val distanceToPickup: EvrivelDriverGatewayDtoDistanceToPickupDto? = null
) {

	enum class OrderStatus(
		val value: String,
	) {
		@SerializedName("unspecified")
		UNSPECIFIED("unspecified"),

		@SerializedName("placed")
		PLACED("placed"),

		@SerializedName("accepted")
		ACCEPTED("accepted"),

		@SerializedName("arrived")
		ARRIVED("arrived"),

		@SerializedName("running")
		RUNNING("running"),

		@SerializedName("completed")
		COMPLETED("completed"),

		@SerializedName("canceled")
		CANCELED("canceled"),

		@SerializedName("rejected")
		REJECTED("rejected"),

		@SerializedName("processing")
		PROCESSING("processing"),

		@SerializedName("waiting_for_processing")
		WAITING_FOR_PROCESSING("waiting_for_processing"),

		@SerializedName("returning")
		RETURNING("returning"),

		@SerializedName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}

	/**
	 * Payment kinds follow the OrderStatus pattern. Gson reads the annotation, and value gives
	 * code the same wire string without reflection.
	 */
	enum class PaymentType(
		val value: String,
	) {
		@SerializedName("unspecified")
		UNSPECIFIED("unspecified"),

		@SerializedName("google")
		GOOGLE("google"),

		@SerializedName("apple")
		APPLE("apple"),

		@SerializedName("cash")
		CASH("cash"),

		@SerializedName("corporate_wallet")
		CORPORATE_WALLET("corporate_wallet"),

		@SerializedName("card")
		CARD("card"),

		@SerializedName("umico")
		UMICO("umico"),

		@SerializedName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}

	/**
	 * Cargo is the only concrete product here, so any other product string decodes to null.
	 */
	enum class ProductType(
		val value: String,
	) {
		@SerializedName("unspecified")
		UNSPECIFIED("unspecified"),

		@SerializedName("cargo")
		CARGO("cargo"),

		@SerializedName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}
}
