/*
 * Builds the tracking-number rows for one delivery order, choosing which route points to list by
 * the order's state. The order is fetched on the IO dispatcher, and either a failure or a null
 * result ends in OrderNotFoundException. Accepted, arrived and running orders list their drop-off
 * points, and a running order flags the parcel now in transit. A returning order lists its
 * returning points under the return point's client and address. Every other state yields an empty
 * list.
 */
package app.usecase2

import app.driver2.DriverApi.OrderApi
import app.errors.OrderNotFoundException
import app.order5.OrderState.ORDER_STATE_ACCEPTED
import app.order5.OrderState.ORDER_STATE_ARRIVED
import app.order5.OrderState.ORDER_STATE_CANCELED
import app.order5.OrderState.ORDER_STATE_COMPLETED
import app.order5.OrderState.ORDER_STATE_PROCESSING
import app.order5.OrderState.ORDER_STATE_RETURNING
import app.order5.OrderState.ORDER_STATE_RUNNING
import app.order5.OrderState.ORDER_STATE_UNSPECIFIED
import app.order5.OrderState.ORDER_STATE_WAITING_FOR_PROCESSING
import app.order5.RoutePointType
import app.order5.TrackingNumberItem
import app.order5.isInTransit
import app.order5.isReturning
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TrackingNumbersUseCase(
    private val activeOrderSection: OrderApi,
    private val ioDispatcher: CoroutineDispatcher,
) {

    @Throws(OrderNotFoundException::class)
    suspend fun execute(
        orderId: String,
        forceRefresh: Boolean = false,
    ): List<TrackingNumberItem> {

        val itemsList = mutableListOf<TrackingNumberItem>()

        // runCatching turns any exception from the fetch into null here, so a failed request and a
        // missing order both surface as the same OrderNotFoundException.
        val order = withContext(ioDispatcher) {
            runCatching {
                activeOrderSection.getDeliveryOrder(orderId, forceRefresh)
            }
        }.getOrNull() ?: throw OrderNotFoundException()

        val orderState = order.orderState

        // Null means no rows are built. The when has no else branch, so it must cover every order
        // state, and a new state has to be given a case here.
        val parcelPoints = when (orderState) {
            ORDER_STATE_ACCEPTED,
            ORDER_STATE_ARRIVED,
            ORDER_STATE_RUNNING -> {
                order.route.routePoints.filter {
                    it.type == RoutePointType.DROP_OFF
                }
            }

            ORDER_STATE_RETURNING -> {
                order.route.routePoints.filter {
                    it.isReturning()
                }
            }

            ORDER_STATE_UNSPECIFIED,
            ORDER_STATE_PROCESSING,
            ORDER_STATE_COMPLETED,
            ORDER_STATE_WAITING_FOR_PROCESSING,
            ORDER_STATE_CANCELED,
                -> null
        }

        if (orderState == ORDER_STATE_RETURNING) {
            // Returned parcels all go back to the sender at the return point
            val returnPoint = order.route.routePoints.firstOrNull { it.type == RoutePointType.RETURN }

            // Each row pairs the return point's name and address with the parcel point's own
            // tracking number. If the route has no RETURN point, name and address are null.
            parcelPoints?.forEach { parcelPoint ->
                itemsList.add(
                    TrackingNumberItem(
                        name = returnPoint?.client?.name,
                        address = returnPoint?.address?.addressName,
                        number = parcelPoint.client.extraParameters?.externalTrackingNumber,
                    ),
                )
            }
        } else {

            // Only a running order has a parcel currently in transit to highlight
            val currentParcelIndex = when (orderState) {
                ORDER_STATE_RUNNING -> {
                    // indexOfFirst gives -1 when nothing is in transit, so no row is flagged. For
                    // example, drop-offs A, B, C with B the first in transit give index 1, and
                    // only B is current.
                    parcelPoints?.indexOfFirst { it.isInTransit() }
                }

                else -> -1
            }

            parcelPoints?.forEachIndexed { index, point ->
                itemsList.add(
                    TrackingNumberItem(
                        name = point.client.name,
                        address = point.address.addressName,
                        number = point.client.extraParameters?.externalTrackingNumber,
                        isCurrent = currentParcelIndex != null && index == currentParcelIndex,
                    ),
                )
            }
        }

        return itemsList
    }
}
