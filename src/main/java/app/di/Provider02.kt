/*
 * Creates a DeleteAccountRequestUseCase from one scope.c().d value for
 * DriverApi.AccountDeletionApi, the class Provider01 also requests, here with
 * DeleteAccountDeletionApiToken.
 */
package app.di

import app.deleteaccount2.DeleteAccountRequestUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

class Provider02 : Function1<j, Any> {
    override fun invoke(scope: j): Any = DeleteAccountRequestUseCase(
        scope.c().d(
            d_2(r_2.d(DeleteAccountDeletionApiToken().a()), DriverApi.AccountDeletionApi::class.java), null
        )
    )
}
