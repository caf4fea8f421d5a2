/*
 * Creates an ActiveOrderActionHandler from two scope.c().d values, each built from a d_2 of a
 * token's a() result and a class: OrderActionOrderApiToken with DriverApi.OrderApi,
 * OrderActionLocationToken with LocationSource.
 */
package app.di

import app.driver2.DriverApi
import app.orders.action.ActiveOrderActionHandler
import app.platform.LocationSource
import eh.j
import gh.d_2
import gh.r_2

class Provider13 : Function1<j, Any> {
    /**
     * OrderApi comes first, then LocationSource, matching the handler's parameter order.
     */
    override fun invoke(scope: j): Any = ActiveOrderActionHandler(
        scope.c().d(
            d_2(
                r_2.d(OrderActionOrderApiToken().a()),
                DriverApi.OrderApi::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(OrderActionLocationToken().a()),
                LocationSource::class.java
            ), null
        )
    )
}
