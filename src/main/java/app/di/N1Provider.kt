/*
 * Creates an OrderStatusTicketCreator whose section argument is scope.c().d on a d_2 of
 * AccountDeletionApiToken().a() and the AccountDeletionApi class, with null.
 */
package app.di

import app.driver2.DriverApi
import courier.tickets.OrderStatusTicketCreator
import eh.j
import gh.d_2
import gh.r_2

internal class N1Provider : (j) -> OrderStatusTicketCreator {
    override fun invoke(scope: j): OrderStatusTicketCreator {
        return OrderStatusTicketCreator(
            section = scope.c().d(
                d_2(r_2.d(AccountDeletionApiToken().a()), DriverApi.AccountDeletionApi::class.java),
                null
            )
        )
    }
}
