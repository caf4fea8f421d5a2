package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

private suspend fun CurrentCourierOrderPresenter.requestDeliverContinuation(
    orderId: String,
    parcelIndex: Int?,
) {
    // Location is always null here, while arrival sends the current location.
    activeOrderSection.deliverAtRoutePoint(routePointId = orderId, parcelIndex = parcelIndex, location = null)
}
