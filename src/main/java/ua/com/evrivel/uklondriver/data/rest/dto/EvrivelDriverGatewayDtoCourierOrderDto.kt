package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every property is nullable with a null default, so a payload that omits any key still builds an
 * order; readers must treat each field as possibly absent.
 */
data class EvrivelDriverGatewayDtoCourierOrderDto(
	@JsonName("order_id") val orderId: String? = null,
	@JsonName("courier_id") val courierId: String? = null,
	@JsonName("creator_id") val creatorId: String? = null,
	@JsonName("fleet_id") val fleetId: String? = null,
	@JsonName("pickup_time") val pickupTime: Long? = null,
	@JsonName("accepted_at") val acceptedAt: Long? = null,
	@JsonName("completed_at") val completedAt: Long? = null,
	@JsonName("route") val route: EvrivelDriverGatewayDtoCourierRouteDto? = null,
	@JsonName("cost") val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
	@JsonName("order_status") val orderStatus: OrderStatus? = null,
	@JsonName("product_type") val productType: ProductType? = null,
	@JsonName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoOrderProductConditionItemDto>? = null,
	@JsonName("payment_type") val paymentType: PaymentType? = null,
	@JsonName("payments") val payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto? = null,
	@JsonName("cancellation") val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
	@JsonName("optional") val optional: Boolean? = null,
	@JsonName("distance_to_pickup") val distanceToPickup: EvrivelDriverGatewayDtoDistanceToPickupDto? = null
) {

	enum class OrderStatus(
		val value: String,
	) {
		@JsonName("unspecified")
		UNSPECIFIED("unspecified"),

		@JsonName("placed")
		PLACED("placed"),

		@JsonName("accepted")
		ACCEPTED("accepted"),

		@JsonName("arrived")
		ARRIVED("arrived"),

		@JsonName("running")
		RUNNING("running"),

		@JsonName("completed")
		COMPLETED("completed"),

		@JsonName("canceled")
		CANCELED("canceled"),

		@JsonName("rejected")
		REJECTED("rejected"),

		@JsonName("processing")
		PROCESSING("processing"),

		@JsonName("waiting_for_processing")
		WAITING_FOR_PROCESSING("waiting_for_processing"),

		@JsonName("returning")
		RETURNING("returning"),

		/**
		 * This is an ordinary constant with its own wire string, so code that switches over
		 * statuses must handle it too.
		 */
		@JsonName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}

	/**
	 * Same rule as OrderStatus: the annotation string and value must match.
	 */
	enum class PaymentType(
		val value: String,
	) {
		@JsonName("unspecified")
		UNSPECIFIED("unspecified"),

		@JsonName("google")
		GOOGLE("google"),

		@JsonName("apple")
		APPLE("apple"),

		@JsonName("cash")
		CASH("cash"),

		@JsonName("corporate_wallet")
		CORPORATE_WALLET("corporate_wallet"),

		@JsonName("card")
		CARD("card"),

		@JsonName("umico")
		UMICO("umico"),

		@JsonName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}

	enum class ProductType(
		val value: String,
	) {
		@JsonName("unspecified")
		UNSPECIFIED("unspecified"),

		@JsonName("cargo")
		CARGO("cargo"),

		@JsonName("unknown_default_open_api")
		UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
	}
}
