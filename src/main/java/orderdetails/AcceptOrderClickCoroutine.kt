package orderdetails

import app.order.Order

fun acceptOrderClick(
    presenter: OrderDetailsPresenter,
    order: Order,
    timeoutSeconds: Int
) {
    val effectiveTimeout = order.toPickup?.timeInMinutes?.toInt()
        ?: timeoutSeconds

    when {
        presenter.isDeferred -> {
            presenter.analyticsSection.trackEvent(
                "deferred_order_accept_button_tap",
                mapOf(presenter.orderIdMap)
            )
            presenter.acceptDeferredOrderAsync(order)
        }
        order.isOffer -> {
            val offerParams = mapOf(
                presenter.orderIdMap,
                presenter.displayedParams,
                presenter.getOfferTypeFor(order)
            )
            presenter.analyticsSection.trackEvent(
                "offer_screen_acception",
                offerParams + presenter.trackingParamsStatic
            )
            presenter.acceptOfferOrderAsync(
                order = order,
                timeoutSeconds = effectiveTimeout
            )
        }
        else -> {
            val broadcastParams = mapOf(presenter.orderIdMap) + presenter.trackingParamsStatic
            presenter.analyticsSection.trackEvent(
                "order_details_screen_acception",
                broadcastParams
            )
            presenter.acceptBroadcastOrderAsync(
                order = order,
                timeoutSeconds = effectiveTimeout
            )
        }
    }
}
