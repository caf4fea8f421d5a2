/*
 * Turns cancellation DTOs into CourierOfferCancelled objects and maps the DTO reason enum onto
 * CancelReason. The DTO carries no pickup address, so the caller supplies it.
 */
package app.mapping.courier

import app.order5.CourierOfferCancelled
import unnamed.OrderCancellation3
import unnamed.OrderCompletionReason

private fun OrderCompletionReason.toCancelReason(): CourierOfferCancelled.CancelReason {
    // This when has no else, so adding a DTO constant breaks compilation until it is mapped here.
    // Unspecified and unrecognized reasons both become UNSPECIFIED.
    return when (this) {
        OrderCompletionReason.COURIER_OFFER_CANCELLED_REASON_DTO_UNSPECIFIED,
        OrderCompletionReason.UNRECOGNIZED -> CourierOfferCancelled.CancelReason.UNSPECIFIED
        OrderCompletionReason.COURIER_OFFER_CANCELLED_REASON_DTO_TIMEOUT -> CourierOfferCancelled.CancelReason.TIMEOUT
        OrderCompletionReason.COURIER_OFFER_CANCELLED_REASON_DTO_GAME_TERMINATED -> CourierOfferCancelled.CancelReason.GAME_TERMINATED
    }
}

/**
 * A null address is kept as null.
 */
fun OrderCancellation3.toCancelledOffer(
    pickupPointAddress: String?
): CourierOfferCancelled {
    return CourierOfferCancelled(
        orderId = orderId,
        pickupPointAddress = pickupPointAddress,
        reason = reason.toCancelReason()
    )
}
