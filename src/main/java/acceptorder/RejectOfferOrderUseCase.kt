package acceptorder

import app.driver2.DriverApi
import app.resource.retry
import app.domain.DriverResponse
import app.errors.SubCodeException

class RejectOfferOrderUseCase(
	private val acceptOrderSection: DriverApi.OrderAcceptanceApi,
	private val tempOrderSection: DriverApi.OrderStoreApi,
	private val activeOrderSection: DriverApi.OrderApi
) {
	suspend fun execute(orderId: String, driverResponse: DriverResponse) {
		// Any failure, including when retry gives up, is passed on to the caller, so callers can
		// tell whether the rejection was sent.
		try {
			// Cleared before rejecting, so it stays cleared even if every reject attempt fails.
			activeOrderSection.removeOrderById(orderId)

			retry(30, 1_000L, retryOnFailure = retryCondition()) {
				// Looked up on each attempt, so a retry reads the currently stored version.
				val orderNumber = lookupOrderNumber(orderId)
				acceptOrderSection.rejectOrder(orderId, orderNumber, driverResponse)
			}
		} catch (e: Throwable) {
			// Failures, including cancellation, reach the caller.
			throw e
		}
	}

	/**
	 * Null when the order is not stored; the rejection is still sent.
	 */
	private fun lookupOrderNumber(orderId: String): Int? {
		return tempOrderSection.findOrder(orderId)?.conditionsVersion
	}

	// Retries on every error except a SubCodeException whose sub-code is below 5000.
	private fun retryCondition(): (Throwable) -> Boolean = { exception ->
		if (exception is SubCodeException && exception.subCode != null) {
			exception.subCode!! >= 5000
		} else {
			true
		}
	}

	companion object
}
