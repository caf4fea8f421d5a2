/*
 * Sends a Google Pay request through the payments API and, only when that call returns without
 * throwing, makes a second payment call with the same data. A failure of the first call is
 * rethrown to the caller.
 */
package app.payment3

import app.driver2.DriverApi
import payment.googlepay.GooglePayData

class GooglePayRequestLoader(
    private val paymentSection: DriverApi.PaymentsApi2
) {

    suspend fun execute(
        googlePayData: GooglePayData,
    ) {

        runCatching {
            paymentSection
                .requestGooglePay(
                    id = googlePayData.id,
                    regionId = googlePayData.regionId,
                    provider = googlePayData.provider,
                    request = googlePayData.request
                )
        }.onSuccess {
            paymentSection.requestGooglePayment(googlePayData)
        }.getOrThrow()
    }
}
