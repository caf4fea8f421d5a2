/*
 * Immutable record of a cancelled courier offer: an order id, an optional pickup address and a
 * reason. Instances are compared by value, so two with equal fields are equal and hash alike.
 */
package app.order5

class CourierOfferCancelled(
    val orderId: String,
    val pickupPointAddress: String?,
    val reason: CancelReason,
) {
    enum class CancelReason {
        TIMEOUT, GAME_TERMINATED, UNSPECIFIED
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CourierOfferCancelled -> false
        else -> {
            (orderId == other.orderId) &&
                    (pickupPointAddress == other.pickupPointAddress) &&
                    (reason == other.reason)
        }
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // A null address adds 0 to the hash, and equals still compares the address field by field.
        result = 31 * result + (pickupPointAddress?.hashCode() ?: 0)
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String =
        "CourierOfferCancelled(orderId=$orderId, pickupPointAddress=$pickupPointAddress, reason=$reason)"
}
