package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

internal suspend fun CurrentCourierOrderPresenter.requestDeliverContinuation(
    orderId: String,
    parcelIndex: Int?,
) {
    // No confirmation code is sent here, while the drop-off screen sends the one it takes.
    activeOrderSection.requestDeliverCurrentPoint(orderId = orderId, pointId = parcelIndex, confirmationCode = null)
}
