/*
 * Requests an accident ticket for the order the presenter currently holds.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

internal suspend fun CurrentCourierOrderPresenter.informAccidentContinuation() {
    roadAccidentTicketUseCase.sendAccidentTicket(order.orderId)
}
