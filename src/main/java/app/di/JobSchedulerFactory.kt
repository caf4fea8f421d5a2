package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverConfigurationUseCase
import eh.j
import gh.d_2
import gh.r_2

class JobSchedulerFactory : Function1<j, GetDriverConfigurationUseCase> {

    /**
     * Builds GetDriverConfigurationUseCase from DriverApi.DriverProfileState, a single lookup on
     * scope, fresh per call.
     */
    override fun invoke(scope: j): GetDriverConfigurationUseCase {
        return GetDriverConfigurationUseCase(
            scope.c().d(d_2(r_2.d(DriverConfigurationProfileStateReference().a()), DriverApi.DriverProfileState::class.java), null)
        )
    }
}
