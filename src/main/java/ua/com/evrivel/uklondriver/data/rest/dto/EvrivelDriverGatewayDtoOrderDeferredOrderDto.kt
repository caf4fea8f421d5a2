package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable with a null default, so the object can be built from any subset of keys
 * and readers must handle null everywhere.
 */
data class EvrivelDriverGatewayDtoOrderDeferredOrderDto(
    @c_2("id")
    val id: String? = null,
    @c_2("product")
    val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @c_2("region_id")
    val regionId: Int? = null,
    @c_2("route")
    val route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto? = null,
    @c_2("pickup_time")
    val pickupTime: Long? = null,
    @c_2("price")
    val price: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,
    @c_2("decomposed_price")
    val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null,
    @c_2("driver_payments")
    val driverPayments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto? = null,
    @c_2("rider")
    val rider: EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto? = null,
    @c_2("placed_at")
    val placedAt: Long? = null,
    @c_2("ride_conditions")
    val rideConditions: List<String>? = null,
    @c_2("payment_type")
    val paymentType: PaymentType? = null,
    @c_2("conditions_version")
    val conditionsVersion: Int? = null,
    @c_2("surge_multiplier")
    val surgeMultiplier: Double? = null
) {
    /**
     * Each constant repeats its annotation string in value; keep both equal when adding one.
     */
    enum class PaymentType(val value: String) {
        @c_2("cash")
        CASH("cash"),

        @c_2("cashless")
        CASHLESS("cashless"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
