package app.di

import app.changeorder.ChangeOrderRequestsUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds a ChangeOrderRequestsUseCase from two DriverApi lookups on scope, one per constructor
 * parameter.
 */
class BillingProvider : (j) -> ChangeOrderRequestsUseCase {
    override fun invoke(scope: j): ChangeOrderRequestsUseCase {
        // The arguments are named, so the two lookups run in the order written here.
        return ChangeOrderRequestsUseCase(
            changeOrderRequestApi2 = scope.c().d(
                d_2(
                    r_2.d(
                        ChangeOrderRequestApi2TypeToken().a()
                    ),
                    DriverApi.ChangeOrderRequestApi2::class.java
                ),
                null
            ),
            orderStoreApi = scope.c().d(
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
