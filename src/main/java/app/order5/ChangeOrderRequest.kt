/*
 * Pairs a current and a new Order2 under a request id and timestamp. Equality and hashing cover
 * all four fields, so it behaves as a value.
 */
package app.order5

class ChangeOrderRequest(
    val requestId: String,
    val currentOrder: Order2,
    val newOrder: Order2,
    val requestTimestamp: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeOrderRequest) return false

        if (requestId != other.requestId) return false
        // Order equality is delegated to Order2's own equals, so two requests match only if both
        // orders compare equal there.
        if (currentOrder != other.currentOrder) return false
        if (newOrder != other.newOrder) return false
        if (requestTimestamp != other.requestTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + currentOrder.hashCode()
        result = 31 * result + newOrder.hashCode()
        // requestTimestamp is a Long, so its hashCode folds both 32-bit halves into one Int
        // instead of truncating it.
        result = 31 * result + requestTimestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "ChangeOrderRequest(requestId=$requestId, currentOrder=$currentOrder, newOrder=$newOrder, requestTimestamp=$requestTimestamp)"
}
