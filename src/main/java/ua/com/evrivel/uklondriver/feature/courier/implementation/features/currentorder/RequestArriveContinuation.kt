/*
 * Requests arrival at the current point, passing the nullable parcelIndex as pointId and the
 * location provider's current location.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

internal suspend fun CurrentCourierOrderPresenter.requestArriveContinuation(
    orderId: String,
    parcelIndex: Int?,
) {
    activeOrderSection.requestArriveCurrentPoint(
        orderId = orderId,
        pointId = parcelIndex,
        location = locationProvider.currentLocation,
    )
}
