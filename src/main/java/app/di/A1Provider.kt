/*
 * Builds a GetFleetIdByWalletIdUseCase from a j scope. Its profileInfoSection is the value
 * scope.c().d returns for a d_2 of ProfileApiToken().a() and ProfileApi, with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetFleetIdByWalletIdUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class A1Provider : (j) -> GetFleetIdByWalletIdUseCase {
    override fun invoke(scope: j): GetFleetIdByWalletIdUseCase {
        return GetFleetIdByWalletIdUseCase(
            profileInfoSection = scope.c().d(
                d_2(r_2.d(ProfileApiToken().a()), DriverApi.ProfileApi::class.java),
                null
            )
        )
    }
}
