package app.di

import elronex.DeliveryOrderIdleCompletedHandler
import eh.j

/**
 * Builds DeliveryOrderIdleCompletedHandler from elronex, taking nothing from the scope.
 */
class SingletonFactoryZ1 : (j) -> DeliveryOrderIdleCompletedHandler {
    override fun invoke(scope: j): DeliveryOrderIdleCompletedHandler {
        return DeliveryOrderIdleCompletedHandler()
    }
}
