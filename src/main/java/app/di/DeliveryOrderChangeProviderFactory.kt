/*
 * Builds an ObserveDeliveryOrderChangeUseCase from one OrderApi value that it gets through
 * scope.c().d.
 */
package app.di

import app.driver2.DriverApi.OrderApi
import app.usecase2.ObserveDeliveryOrderChangeUseCase
import eh.j
import gh.d_2
import gh.r_2

class DeliveryOrderChangeProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Returns a new use case on every call, typed only as Any.
        return ObserveDeliveryOrderChangeUseCase(scope.c().d(
            d_2(
                r_2.d(DeliveryOrderChangeOrderApiToken().a()),
                OrderApi::class.java
            ), null
        ))
    }
}
