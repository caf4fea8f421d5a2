/*
 * Builds a PhoneLoginUseCase. Its ticketsSection is an AccountDeletionApi from scope.c().d with a
 * d_2 of PhoneLoginAccountDeletionApiToken, not AccountDeletionApiToken.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import usecases.PhoneLoginUseCase

internal class N1WoProvider : (j) -> PhoneLoginUseCase {
    override fun invoke(scope: j): PhoneLoginUseCase {
        return PhoneLoginUseCase(
            ticketsSection = scope.c().d(
                d_2(r_2.d(PhoneLoginAccountDeletionApiToken().a()), DriverApi.AccountDeletionApi::class.java),
                null
            )
        )
    }
}
