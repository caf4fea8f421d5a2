/*
 * Gets the confirmation details for a deferred order. A status the order section already has is
 * returned as is; otherwise the ride-hailing order is loaded and its route, cost, pickup time and
 * deferred state are mapped into a new status. The confirmation time uses the city's confirmation
 * window from the driver configuration.
 */
package app.order.usecase

import app.domain.DeferredPaymentState
import app.driver2.DriverApi.DriverProfileState
import app.driver2.DriverApi.OrderApi
import app.numeric.secondsToMillisInt
import app.order5.Order2
import app.order5.pickupAddresses
import app.driver.config.DeferredOrderCitySettings
import order.mapper.DeferredOrderExecutingStatus
import order.mapper.DeferredOrderExecutingStatus.DeferredOrderStatus

class GetDeferredOrderConfirmationInfoUseCase(
    private val activeOrderSection: OrderApi,
    private val driverConfigurationSection: DriverProfileState
) {

    suspend fun execute(orderId: String): DeferredOrderExecutingStatus {
        // The fallback runs only when getOrderStatusFor returns null.
        return activeOrderSection.getOrderStatusFor(orderId) ?: run {
            val activeOrder = activeOrderSection.getRideHailingOrder(orderId, false)

            getDeferredOrderInfoFromActiveOrder(activeOrder)
        }
    }

    private fun toStatusDto(activeOrder: Order2): DeferredOrderStatus {
        return when (activeOrder.deferredState) {
            DeferredPaymentState.RESERVED -> DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_RESERVED
            DeferredPaymentState.CONFIRMATION_REQUESTED -> DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION
            // Every state other than RESERVED and CONFIRMATION_REQUESTED, including CONFIRMED and
            // REJECTED, maps to the unspecified status; the when is exhaustive, so a new state
            // must be added here before this compiles.
            DeferredPaymentState.UNSPECIFIED, DeferredPaymentState.NOT_DEFERRED, DeferredPaymentState.CONFIRMED, DeferredPaymentState.REJECTED -> DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED
        }
    }

    private suspend fun getDeferredOrderInfoFromActiveOrder(activeOrder: Order2): DeferredOrderExecutingStatus {
        val activeOrderConfig = driverConfigurationSection.getDriverConfiguration()
        val deferredOrderCitySettings = activeOrderConfig.driverCitySettings.deferredOrderCitySettings
        // first() throws NoSuchElementException when the route has no points.
        val routePoint = activeOrder.route.points.first()

        return DeferredOrderExecutingStatus(
            orderId = activeOrder.orderId,
            pickupTime = activeOrder.pickupTime,
            pickupAddress = routePoint.address,
            cost = activeOrder.orderCost.amount,
            currencyCode = activeOrder.orderCost.currencyCode,
            distance = activeOrder.route.distance,
            routePoints = getStopDtos(activeOrder),
            overviewPolyline = activeOrder.route.polyline ?: "",
            confirmationTime = getTimeLeft(activeOrder, deferredOrderCitySettings),
            status = toStatusDto(activeOrder),
            comment = activeOrder.route.pickupAddresses().firstOrNull()
        )
    }

    private fun getStopDtos(activeOrder: Order2): List<DeferredOrderExecutingStatus.RoutePoint> {
        return activeOrder.route.points.map {
            DeferredOrderExecutingStatus.RoutePoint(
                address = it.address,
                lat = it.latitude.toDouble(),
                lng = it.longitude.toDouble()
            )
        }
    }

    private fun getTimeLeft(
        activeOrder: Order2,
        deferredOrderCitySettings: DeferredOrderCitySettings
    ): Long {
        // The window is converted from seconds to milliseconds before subtracting; for example a
        // pickup time of 1,000,000 ms and a 600 s window give 1,000,000 − 600,000 = 400,000 ms.
        return activeOrder.pickupTime - deferredOrderCitySettings.confirmationTimeSeconds.secondsToMillisInt()
    }
}
