/*
 * Creates a GetWalletIdByFleetIdUseCase from the scope.c().d value for DriverApi.ProfileApi, using
 * TypeToken03, whose o_2 type argument is ProfileApi.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetWalletIdByFleetIdUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider08 : Function1<j, Any> {
    override fun invoke(scope: j): Any = GetWalletIdByFleetIdUseCase(
        scope.c().d(
            d_2(
                r_2.d(TypeToken03().a()),
                DriverApi.ProfileApi::class.java
            ), null
        )
    )
}
