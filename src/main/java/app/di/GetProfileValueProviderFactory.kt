/*
 * Builds a GetProfileValueUseCase from one ProfileApi value that it gets through scope.c().d.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import app.usecase2.GetProfileValueUseCase
import eh.j
import gh.d_2
import gh.r_2

class GetProfileValueProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Uses GetProfileValueProfileApiToken rather than ProfileApiToken, although both name
        // ProfileApi.
        return GetProfileValueUseCase(scope.c().d(
            d_2(
                r_2.d(GetProfileValueProfileApiToken().a()),
                ProfileApi::class.java
            ), null
        ))
    }
}
