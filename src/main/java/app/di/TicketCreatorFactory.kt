/*
 * Builds a new TicketCreator on every invoke from the DriverApi.AccountDeletionApi resolved
 * through TicketCreatorAccountDeletionApiReference.
 */
package app.di

import app.driver2.DriverApi
import courier.tickets.TicketCreator
import eh.j
import gh.d_2
import gh.r_2

class TicketCreatorFactory : Function1<j, TicketCreator> {

    override fun invoke(scope: j): TicketCreator {
        return TicketCreator(
            scope.c().d(d_2(r_2.d(TicketCreatorAccountDeletionApiReference().a()), DriverApi.AccountDeletionApi::class.java), null)
        )
    }
}
