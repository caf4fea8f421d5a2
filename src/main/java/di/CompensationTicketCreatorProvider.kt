/*
 * Provides courier.tickets.CompensationTicketCreator as a (j) -> CompensationTicketCreator
 * function. invoke makes one lookup, keyed by DriverApi.AccountDeletionApi, and passes the result
 * as the single argument of the creator's constructor.
 */
package di

import app.driver2.DriverApi
import courier.tickets.CompensationTicketCreator
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class CompensationTicketCreatorProvider : (j) -> CompensationTicketCreator {
    override fun invoke(scope: j): CompensationTicketCreator {
        val container = scope.c()
        val accountDeletionApiKey = d_2(
            r_2.d(object : o_2<DriverApi.AccountDeletionApi>() {}.a()),
            DriverApi.AccountDeletionApi::class.java
        )
        val accountDeletionApi: DriverApi.AccountDeletionApi = container.d(accountDeletionApiKey, null)
        return CompensationTicketCreator(accountDeletionApi)
    }
}
