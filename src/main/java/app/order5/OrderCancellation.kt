/*
 * Records why an order was cancelled and where the driver was, and compares both fields by value.
 */
package app.order5

import app.domain.CompletionReason

class OrderCancellation(
    val cancellationReason: CompletionReason?,
    val driverLocation: DriverLocation
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is OrderCancellation -> false
        else -> {
            (cancellationReason == other.cancellationReason) &&
                    (driverLocation == other.driverLocation)
        }
    }

    override fun hashCode(): Int {
        // The reason may be null, and then the hash starts at 0, while driverLocation is required
        // and always contributes its own hash.
        var result = cancellationReason?.hashCode() ?: 0
        result = 31 * result + driverLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderCancellation(" +
                "cancellationReason=$cancellationReason, " +
                "driverLocation=$driverLocation" +
                ")"
    }
}
