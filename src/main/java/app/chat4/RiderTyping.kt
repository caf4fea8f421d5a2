/*
 * Pairs an order id with a rider id under value equality, so two instances with the same ids
 * compare equal and collapse into one entry in hash-based sets.
 */
package app.chat4

class RiderTyping(
    val orderId: String,
    val riderId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderTyping) return false
        if (orderId != other.orderId) return false
        if (riderId != other.riderId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + riderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RiderTyping(orderId=$orderId, riderId=$riderId)"
    }
}
