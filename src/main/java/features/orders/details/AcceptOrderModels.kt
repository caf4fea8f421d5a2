/*
 * Holds accept-order display data: remaining seconds and ETA minutes, zero by default.
 */
package features.orders.details

internal sealed interface AcceptOrderModels {

    data class AcceptOrder(
        val remainingSeconds: Int = 0,
        val etaMinutes: Long = 0,
    ) : AcceptOrderModels
}
