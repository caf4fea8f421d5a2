/*
 * Handles an accept tap by picking the order's flow, logging one analytics event for that flow and
 * handing acceptance to the matching presenter method.
 */
package orderdetails

import app.order.Order

fun acceptOrderClick(
    presenter: OrderDetailsPresenter,
    order: Order,
    timeoutSeconds: Int
) {
    // A pickup time in minutes overrides the passed timeout when present; for example,
    // toPickup.timeInMinutes 7.0 gives 7 instead of timeoutSeconds, and a null toPickup or time
    // keeps timeoutSeconds.
    val effectiveTimeout = order.toPickup?.timeInMinutes?.toInt()
        ?: timeoutSeconds

    when {
        // Deferred is checked first, so a deferred order that is also an offer takes this branch,
        // and no timeout reaches acceptDeferredOrder.
        presenter.isDeferred() -> {
            presenter.evrivelAnalyticsSection.trackEvent(
                "deferred_order_accept_button_tap",
                mapOf(presenter.orderIdParam())
            )
            presenter.acceptDeferredOrder(order)
        }
        order.isOffer -> {
            val offerParams = mapOf(
                presenter.orderIdParam(),
                presenter.displayedParams,
                presenter.getOfferTypeFor(order)
            )
            // Because plus keeps right-hand values, trackingParams entries replace same-named keys
            // in offerParams.
            presenter.evrivelAnalyticsSection.trackEvent(
                "offer_screen_acception",
                offerParams + presenter.trackingParams
            )
            presenter.acceptOfferOrder(order, effectiveTimeout)
        }
        else -> {
            val broadcastParams = mapOf(presenter.orderIdParam()) + presenter.trackingParams
            presenter.evrivelAnalyticsSection.trackEvent(
                "order_details_screen_acception",
                broadcastParams
            )
            presenter.acceptBroadcastOrder(order, effectiveTimeout)
        }
    }
}
