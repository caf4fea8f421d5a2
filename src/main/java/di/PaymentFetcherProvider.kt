/*
 * Provides app.payment3.PaymentFetcher as a (j) -> PaymentFetcher function. invoke resolves
 * DriverApi.PaymentsApi2 with one keyed lookup and constructs the fetcher from it.
 */
package di

import app.driver2.DriverApi
import app.payment3.PaymentFetcher
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class PaymentFetcherProvider : (j) -> PaymentFetcher {
    override fun invoke(scope: j): PaymentFetcher {
        val container = scope.c()
        val paymentsApiKey = d_2(
            r_2.d(object : o_2<DriverApi.PaymentsApi2>() {}.a()),
            DriverApi.PaymentsApi2::class.java
        )
        val paymentsApi: DriverApi.PaymentsApi2 = container.d(paymentsApiKey, null)
        return PaymentFetcher(paymentsApi)
    }
}
