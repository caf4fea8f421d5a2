/*
 * Builds a TicketsSectionHolder from the value scope.c().d returns for a d_2 of
 * TicketsDeletionApiToken's a() result and DriverApi.AccountDeletionApi.
 */
package app.di

import app.driver2.DriverApi
import courier.tickets.TicketsSectionHolder
import eh.j
import gh.d_2
import gh.r_2

class Provider01 : Function1<j, Any> {
    override fun invoke(scope: j): Any = TicketsSectionHolder(
        scope.c().d(
            d_2(
                r_2.d(TicketsDeletionApiToken().a()),
                DriverApi.AccountDeletionApi::class.java
            ), null
        )
    )
}
