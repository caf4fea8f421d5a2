/*
 * Accepts an offered order by calling the accept API through retry, with 30 times and a 1000 ms
 * delay. When the result is OrderCancelAccepted, it forces a reload of that order from the courier
 * orders API. Any failure is rethrown to the caller.
 */
package app.courier.order

import app.driver2.DriverApi
import app.errors.SubCodeException
import app.order5.OrderCancelState
import app.resource.retry

class CourierAcceptOfferOrderUseCase(
  private val acceptOrderSection: DriverApi.OfferOrderApi,
  private val activeOrderSection: DriverApi.CourierOrdersApi
) {

  suspend fun execute(orderId: String): OrderCancelState {
    // The failure is wrapped only so the success check below can run; getOrThrow rethrows it
    // afterwards.
    return runCatching {
      retry(
        times = 30,
        delay = 1000L,
        retryOnFailure = createRetryPredicate()
      ) {
        acceptOrderSection.acceptOfferOrder(orderId)
      }
    }.also { result ->
      if (result.isSuccess && result.getOrThrow() is OrderCancelState.OrderCancelAccepted) {
        // Other success states return without this forced refresh.
        activeOrderSection.getOrder(orderId, isForciblyUpdate = true)
      }
    }.getOrThrow()
  }

  // Keeps retrying unless the server answered with a sub-code below 5000.
  private fun createRetryPredicate(): (Throwable) -> Boolean = { exception ->
    if (exception is SubCodeException && exception.subCode != null) {
      // For example, sub-code 4001 stops retrying and 5003 retries.
      exception.subCode!! >= 5000
    } else {
      // This branch retries any other exception, including a SubCodeException whose subCode is
      // null.
      true
    }
  }

  companion object
}
