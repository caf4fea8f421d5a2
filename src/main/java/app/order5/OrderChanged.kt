/*
 * Event value describing an order's new state: its id, cost, payments, route, additional and
 * product conditions, and an optional price breakdown. Equality compares all seven fields,
 * including both lists element by element in order, and the hash is built from the same fields so
 * equal events hash alike.
 */
package app.order5

/**
 * Событие заказ изменен
 *
 * [orderId] id заказа
 * [orderCost] стоимость заказа
 * [payments] платежи по заказу
 * [route] маршрут заказа
 * [additionalConditions] дополнительные условия заказа
 * [productConditions] условия продуктов
 * [decomposedPrice] разложение цены
 */
class OrderChanged(
    val orderId: String,
    val orderCost: OrderCost,
    val payments: Order2.Payments,
    val route: Route,
    val additionalConditions: List<Order2.AdditionalCondition>,
    val productConditions: List<Product.ProductCondition>,
    val decomposedPrice: DecomposedPrice?,
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // An event equals only another OrderChanged, and because orderCost is a data class its
        // comparison covers amount, multiplier and both currency strings.
        other !is OrderChanged -> false
        else -> {
            (orderId == other.orderId) &&
                    (orderCost == other.orderCost) &&
                    (payments == other.payments) &&
                    (route == other.route) &&
                    (additionalConditions == other.additionalConditions) &&
                    (productConditions == other.productConditions) &&
                    (decomposedPrice == other.decomposedPrice)
        }
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + orderCost.hashCode()
        result = 31 * result + payments.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + additionalConditions.hashCode()
        result = 31 * result + productConditions.hashCode()
        // A null decomposedPrice adds 0, and otherwise the DecomposedPrice hash over its four
        // amounts is used.
        result = 31 * result + (decomposedPrice?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values print through their own toString, so a non-null breakdown appears as
     * DecomposedPrice(...).
     */
    override fun toString(): String {
        return "OrderChanged(" +
                "orderId=$orderId, " +
                "orderCost=$orderCost, " +
                "payments=$payments, " +
                "route=$route, " +
                "additionalConditions=$additionalConditions, " +
                "productConditions=$productConditions, " +
                "decomposedPrice=$decomposedPrice" +
                ")"
    }
}
