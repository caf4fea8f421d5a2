/*
 * Loads one courier order on the injected dispatcher and turns it into tracking number items. Any
 * failure from getOrder is rethrown as RequestException carrying only the failure message.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.errors.RequestException
import app.order.display.toRouteItems
import app.order5.TrackingNumberItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCourierTrackingNumbersUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeOrderSection: DriverApi.CourierOrdersApi
) {
    @Throws(RequestException::class)
    suspend fun execute(orderId: String, isDriver: Boolean = false): List<TrackingNumberItem> {
        // Only the API call runs on ioDispatcher. toRouteItems runs after withContext returns, on
        // the caller's dispatcher.
        return withContext(ioDispatcher) {
            runCatching {
                activeOrderSection.getOrder(orderId, isDriver)
            }
        }.getOrElse { failure ->
            throw RequestException(failure.message)
        }.toRouteItems()
    }
}
