/*
 * Constructs GetNavigatorsUseCase from the DriverApi.ContactResourcesApi value that scope.c().d
 * returns for a d_2 key and a null second argument.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import navigator.usecase.GetNavigatorsUseCase

class ClientBinderProvider : (j) -> GetNavigatorsUseCase {
    override fun invoke(scope: j): GetNavigatorsUseCase {
        return GetNavigatorsUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.ContactResourcesApi>() {}.a()), DriverApi.ContactResourcesApi::class.java), null))
    }
}
