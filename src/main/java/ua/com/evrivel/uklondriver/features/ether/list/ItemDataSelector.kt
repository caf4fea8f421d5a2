/*
 * Selects an order's id as its data, for mapping over orders.
 */
package ua.com.evrivel.uklondriver.features.ether.list

internal object ItemDataSelector : (EtherOrder) -> Any {
    override fun invoke(order: EtherOrder): Any = order.orderId
}
