/*
 * Gson-mapped model of one deferred order, built from nested DTOs for product, route, price parts,
 * driver payments and rider. Every property is nullable and defaults to null, so a key missing
 * from the JSON leaves that property null and callers must check before use.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderDeferredOrderDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("product")
    val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("route")
    val route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto? = null,
    @SerializedName("pickup_time")
    val pickupTime: Long? = null,
    @SerializedName("price")
    val price: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,
    @SerializedName("decomposed_price")
    val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null,
    @SerializedName("driver_payments")
    val driverPayments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto? = null,
    @SerializedName("rider")
    val rider: EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto? = null,
    @SerializedName("placed_at")
    val placedAt: Long? = null,
    @SerializedName("ride_conditions")
    val rideConditions: List<String>? = null,
    @SerializedName("payment_type")
    val paymentType: PaymentType? = null,
    @SerializedName("conditions_version")
    val conditionsVersion: Int? = null,
    @SerializedName("surge_multiplier")
    val surgeMultiplier: Double? = null
) {
    enum class PaymentType(val value: String) {
        @SerializedName("cash")
        CASH("cash"),

        @SerializedName("cashless")
        CASHLESS("cashless"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
