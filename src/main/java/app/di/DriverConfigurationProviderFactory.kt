/*
 * Builds a GetDriverConfigurationUseCase2 from one DriverProfileState value that it gets through
 * scope.c().d.
 */
package app.di

import app.driver2.DriverApi.DriverProfileState
import app.usecase2.GetDriverConfigurationUseCase2
import eh.j
import gh.d_2
import gh.r_2

class DriverConfigurationProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Produces GetDriverConfigurationUseCase2, not GetDriverConfigurationUseCase; each of the
        // two types has its own token.
        return GetDriverConfigurationUseCase2(scope.c().d(
            d_2(
                r_2.d(DriverConfigurationProfileStateToken().a()),
                DriverProfileState::class.java
            ), null
        ))
    }
}
