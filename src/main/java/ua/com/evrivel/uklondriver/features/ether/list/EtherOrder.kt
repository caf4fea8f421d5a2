/*
 * Holds one order as the list shows it, grouped into cost, route, product type and optional
 * pre-order details, with nullable fields for data an order may lack.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import app.money.MoneyAmount
import order.PaymentType
import app.order5.ProductType

data class EtherOrder(
    val orderId: String,
    val timestamp: Long,
    val costInfo: OrderCostInfo,
    val routeInfo: RouteInfo,
    val productTypeInfo: ProductTypeInfo,
    val preOrderInfo: PreOrderInfo?,
    val driverBonus: MoneyAmount?,
    val deleted: Boolean
) {

    data class OrderCostInfo(
        val paymentType: PaymentType,
        val orderCostAmountFormatted: String,
        val currencySymbol: String,
        val priceForKm: String?
    )

    data class RouteInfo(
        val firstPointInfo: RoutePointInfo,
        val lastPointInfo: RoutePointInfo?,
        val intermediatePointsCount: Int,
        val isAddressTopField: Boolean
    ) {
        data class RoutePointInfo(
            val address: String,
            val sector: String?,
            val distanceTo: Float?
        )
    }

    data class ProductTypeInfo(
        val productType: ProductType,
        val isNeedToShow: Boolean,
    )

    data class PreOrderInfo(
        val pickupTime: Long,
        val isDeferred: Boolean,
    )

}
