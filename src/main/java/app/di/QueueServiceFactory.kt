/*
 * Builds a new OrderActionHandler on every invoke, giving it the DriverApi.OrderApi that scope
 * resolves through OrderActionHandlerOrderApiReference.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.OrderActionHandler
import eh.j
import gh.d_2
import gh.r_2

class QueueServiceFactory : Function1<j, OrderActionHandler> {

    override fun invoke(scope: j): OrderActionHandler {
        return OrderActionHandler(
            scope.c().d(d_2(r_2.d(OrderActionHandlerOrderApiReference().a()), DriverApi.OrderApi::class.java), null)
        )
    }
}
