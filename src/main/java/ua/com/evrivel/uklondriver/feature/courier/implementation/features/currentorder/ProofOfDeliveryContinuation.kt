/*
 * Shows the order's route points and state only if hasBuyoutAtDropOff holds and isDataMigrated is
 * true; a null view skips it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.courier.order3.CourierOrder
import app.courier.order3.hasBuyoutAtDropOff

internal suspend fun CurrentCourierOrderPresenter.proofOfDeliveryContinuation(
    courierOrder: CourierOrder,
) {
    if (!courierOrder.hasBuyoutAtDropOff()) return
    if (localDataProvider.isDataMigrated()) view?.showOrderItems(courierOrder.route.routePoints, courierOrder.orderState)
}
