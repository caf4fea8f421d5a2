/*
 * Implements Function1 so that a j scope can be passed to this factory as if it were a function,
 * and it returns an ObserveActiveDeliveryOrdersUseCase.
 */
package app.di

import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * The factory holds no fields, so every call runs the lookup again.
 */
class ObserveActiveDeliveryOrdersFactory : Function1<j, ObserveActiveDeliveryOrdersUseCase> {

    /**
     * Builds ObserveActiveDeliveryOrdersUseCase on ObserveActiveOrdersUseCase, its single lookup
     * from scope, fresh each call.
     */
    override fun invoke(scope: j): ObserveActiveDeliveryOrdersUseCase {
        // The lookup key comes from ActiveDeliveryOrdersActiveOrdersReference, and null is passed
        // as the second argument to d.
        return ObserveActiveDeliveryOrdersUseCase(
            scope.c().d(d_2(r_2.d(ActiveDeliveryOrdersActiveOrdersReference().a()), ObserveActiveOrdersUseCase::class.java), null)
        )
    }
}
