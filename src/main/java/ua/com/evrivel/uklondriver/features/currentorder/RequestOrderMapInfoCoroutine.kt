/*
 * Delegates map loading for one order to the presenter's map use case, passing the optional
 * coordinates and index unchanged and returning its result.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.domain.OrderKind
import kotlinx.coroutines.CoroutineScope

internal class RequestOrderMapInfoCoroutine(
    private val presenter: CurrentOrderPresenter,
    private val orderId: String,
    private val orderKind: OrderKind,
    private val lat: Double?,
    private val lng: Double?,
    private val index: Int?
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        presenter.getOrderMapUseCase.loadOrderMap(orderId, orderKind, lat, lng, index)
}
