/*
 * Returns a new ObserveDeliveryOrderStateUseCase per invocation. activeOrderSection receives the
 * DriverApi.OrderApi found through OrderApiTypeToken2's a() result and scope.c().d, with null as
 * the lookup's second argument.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObserveDeliveryOrderStateUseCase
import eh.j
import gh.d_2
import gh.r_2

class ObserveDeliveryOrderStateUseCaseProvider : (j) -> ObserveDeliveryOrderStateUseCase {
    override fun invoke(scope: j): ObserveDeliveryOrderStateUseCase {
        return ObserveDeliveryOrderStateUseCase(
            activeOrderSection = scope.c().d(
                d_2(
                    r_2.d(
                        OrderApiTypeToken2().a()
                    ),
                    DriverApi.OrderApi::class.java
                ),
                null
            )
        )
    }
}
