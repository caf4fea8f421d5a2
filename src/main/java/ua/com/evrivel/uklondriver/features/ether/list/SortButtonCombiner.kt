/*
 * Pairs the sorting types with the flag; the order type argument is dropped.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import app.domain.OrderType

internal class SortButtonCombiner {

    suspend operator fun invoke(
        types: List<OrderType>,
        flag: Boolean,
        orderType: OrderType
    ) =
        types to flag
}
