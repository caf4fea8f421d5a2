/*
 * Creates a DriverConfigurationUseCase from the scope.c().d value for
 * DriverApi.DriverProfileState, paired in d_2 with DriverProfileStateToken's a() result.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DriverConfigurationUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider04 : Function1<j, Any> {
    override fun invoke(scope: j): Any = DriverConfigurationUseCase(
        scope.c().d(
            d_2(
                r_2.d(DriverProfileStateToken().a()),
                DriverApi.DriverProfileState::class.java
            ), null
        )
    )
}
