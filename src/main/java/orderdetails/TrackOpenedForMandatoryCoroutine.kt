/*
 * Logs an offer-shown event with the order id, overlay permission state, displayed and offer-type
 * parameters, and the shared tracking parameters.
 */
package orderdetails

import app.order.Order

fun trackOpenedForMandatory(order: Order, presenter: OrderDetailsPresenter) {
    // Because plus keeps right-hand values, trackingParams entries replace same-named keys here.
    val trackingParams = mapOf(
        "order_id" to order.orderId,
        "is_overlay_permission_granted" to presenter.drawOverlaysPermissionsUseCase.canDrawOverlays(),
        presenter.displayedParams,
        presenter.getOfferTypeFor(order)
    ) + presenter.trackingParams

    presenter.evrivelAnalyticsSection.trackEvent("order_offer_showed_event", trackingParams)
}
