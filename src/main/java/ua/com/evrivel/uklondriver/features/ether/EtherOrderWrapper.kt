/*
 * Wraps an order with a deleted flag; two wrappers are equal and hash alike when their order ids
 * match, whatever the flag.
 */
package ua.com.evrivel.uklondriver.features.ether

import order.Order

class EtherOrderWrapper(
    val order: Order,
    val deleted: Boolean
) :
    Comparable<EtherOrderWrapper> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return if (other != null && EtherOrderWrapper::class.java == other.javaClass) {
            (other as EtherOrderWrapper).order.orderId == order.orderId
        } else false
    }

    override fun hashCode(): Int {
        return order.orderId.hashCode()
    }

    /**
     * Reversed comparison sorts the newest timestamp first.
     */
    override fun compareTo(other: EtherOrderWrapper): Int = other.order.timeStamp compareTo order.timeStamp
}
