/*
 * Joins an order list and an order type into one Pair, orders first.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import order.Order
import app.domain.OrderType

internal class EtherListPairMapper {

    suspend operator fun invoke(orders: List<Order>, orderType: OrderType) =
        orders to orderType
}
