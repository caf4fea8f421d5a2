/*
 * Constructs an OrderFetcher on each invoke. Its activeOrderSection comes from scope.c().d applied
 * to a d_2 of OrderFetcherOrderApiToken().a() and OrderApi, with null.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.OrderFetcher
import eh.j
import gh.d_2
import gh.r_2

internal class BProvider : (j) -> OrderFetcher {
    override fun invoke(scope: j): OrderFetcher {
        return OrderFetcher(
            activeOrderSection = scope.c().d(
                d_2(r_2.d(OrderFetcherOrderApiToken().a()), DriverApi.OrderApi::class.java),
                null
            )
        )
    }
}
