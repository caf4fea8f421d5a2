/*
 * Builds a new OrderCancelTicketCreator per invoke, passing the scope lookup made with
 * AccountDeletionApiTypeToken and DriverApi.AccountDeletionApi.
 */
package app.di

import app.driver2.DriverApi
import courier.tickets.OrderCancelTicketCreator
import eh.j
import gh.d_2
import gh.r_2

class OrderCancelTicketCreatorBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return OrderCancelTicketCreator(
            scope.c().d(d_2(r_2.d(AccountDeletionApiTypeToken().a()), DriverApi.AccountDeletionApi::class.java), null)
        )
    }
}
