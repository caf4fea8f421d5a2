/*
 * Picks one action for a route point: a finished point is passed to the presenter's route-point
 * handler by its id.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.DeliveryOrder
import app.order5.hasAddressInfo
import app.order5.isPointDone

class RecipientCashlessPaymentHandler(
    private val point: DeliveryOrder.Route.RoutePoint,
    private val presenter: CurrentOrderDeliveryPresenter,
) {
    suspend fun execute() {
        when {
            point.isPointDone() -> presenter.handleRoutePoint(point.id)
            // An unfinished point hides the routes only if the onboarding check passes, given
            // whether the point has address info; otherwise nothing happens.
            presenter.shouldShowPostPaymentOnboardingUseCase.invoke(point.hasAddressInfo()) -> {
                presenter.view.hideRoutes()
            }
        }
    }
}
