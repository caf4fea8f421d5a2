/*
 * Builds a new OrderLoader from what provider.c().d returns for a fresh OrderLoaderOrderApiToken
 * and the OrderApi class.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.OrderLoader
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares one parameter, as invoke has.
 */
class ProvideOrderLoader : Lambda<OrderLoader>(1), Function1<j, OrderLoader> {
    override fun invoke(provider: j): OrderLoader {
        return OrderLoader(
            provider.c().d(
                d_2(
                    r_2.d(OrderLoaderOrderApiToken().a()),
                    DriverApi.OrderApi::class.java,
                ),
                null
            ),
        )
    }
}
