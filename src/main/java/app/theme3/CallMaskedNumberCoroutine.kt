/*
 * Fetches a number for the rider's phone from the presenter's active-order section, using the
 * order id and RecipientType.RIDER, and returns it.
 */
package app.theme3

import app.order5.RecipientType

internal suspend fun callMaskedNumberCoroutine(presenter: ChatPresenter, riderPhone: String): String {
    return presenter.activeOrderSection.getMaskedNumber(presenter.orderId, riderPhone, RecipientType.RIDER)
}
