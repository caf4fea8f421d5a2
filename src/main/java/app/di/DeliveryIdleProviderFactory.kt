/*
 * Builds a DeliveryIdleChangeObserver from one ParcelOrderApi value that it gets through
 * scope.c().d.
 */
package app.di

import app.delivery.idle.DeliveryIdleChangeObserver
import app.driver2.DriverApi.ParcelOrderApi
import eh.j
import gh.d_2
import gh.r_2

class DeliveryIdleProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Each invoke creates a new DeliveryIdleParcelOrderApiToken and a new observer instance.
        return DeliveryIdleChangeObserver(scope.c().d(
            d_2(
                r_2.d(DeliveryIdleParcelOrderApiToken().a()),
                ParcelOrderApi::class.java
            ), null
        ))
    }
}
