/*
 * Rejects an offered order by removing it from the courier orders section and then calling the
 * reject API, retrying with the same sub-code rule used for accepting. runCatching swallows every
 * failure, so callers never see an error.
 */
package app.courier.order

import app.driver2.DriverApi
import app.errors.SubCodeException
import app.resource.retry

class CourierRejectOfferOrderUseCase(
  private val acceptOrderSection: DriverApi.OfferOrderApi,
  private val activeOrderSection: DriverApi.CourierOrdersApi
) {

  suspend fun execute(orderId: String) {
    kotlin.runCatching {
      // This runs before the reject call, so the order is removed even if rejecting later fails;
      // if removal throws, reject is skipped.
      activeOrderSection.removeOrderById(orderId)
      retry(
        times = 30,
        delay = 1000L,
        retryOnFailure = createRetryPredicate()
      ) {
        acceptOrderSection.rejectOfferOrder(orderId)
      }
    }
  }

  // Keeps retrying unless the server answered with a sub-code below 5000.
  private fun createRetryPredicate(): (Throwable) -> Boolean = { exception ->
    if (exception is SubCodeException && exception.subCode != null) {
      // For example, sub-code 4001 ends retrying and 5003 retries.
      exception.subCode!! >= 5000
    } else {
      true
    }
  }

  companion object
}
