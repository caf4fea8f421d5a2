/*
 * Function object that takes a j scope and returns a new ObserveChangeOrderRequestsUseCase on
 * every call. Both arguments use the same lookup shape: a fresh token's a() result goes through
 * r_2.d, is paired in d_2 with a Class object, and is passed with null to scope.c().d.
 */
package app.di

import app.changeorder.ObserveChangeOrderRequestsUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds an ObserveChangeOrderRequestsUseCase from two DriverApi lookups on scope, one per constructor
 * parameter.
 */
class BillingProvider : (j) -> ObserveChangeOrderRequestsUseCase {
    override fun invoke(scope: j): ObserveChangeOrderRequestsUseCase {
        // changeOrderRequestSection is resolved before tempOrderSection because they are in that
        // written order. It receives the ChangeOrderRequestApi2, and tempOrderSection receives the
        // OrderStoreApi.
        return ObserveChangeOrderRequestsUseCase(
            changeOrderRequestSection = scope.c().d(
                d_2(
                    r_2.d(
                        ChangeOrderRequestApi2TypeToken().a()
                    ),
                    DriverApi.ChangeOrderRequestApi2::class.java
                ),
                null
            ),
            tempOrderSection = scope.c().d(
                d_2(
                    r_2.d(
                        OrderStoreApiTypeToken().a()
                    ),
                    DriverApi.OrderStoreApi::class.java
                ),
                null
            )
        )
    }
}
