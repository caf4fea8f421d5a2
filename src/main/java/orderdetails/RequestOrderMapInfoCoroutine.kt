/*
 * Loads the order's map data by forwarding the id, kind, nullable coordinates and address count
 * unchanged to the presenter's map use case.
 */
package orderdetails

import app.domain.OrderKind
import app.order5.OrderMap

suspend fun requestOrderMapInfo(
    presenter: OrderDetailsPresenter,
    orderId: String,
    orderKind: OrderKind,
    latitude: Double?,
    longitude: Double?,
    addressesCount: Int?
): OrderMap = presenter.getOrderMapUseCase.loadOrderMap(
    orderId,
    orderKind,
    latitude,
    longitude,
    addressesCount
)
