package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverConfigurationUseCase
import eh.j
import gh.d_2
import gh.r_2

class JobSchedulerFactory : Function1<j, GetDriverConfigurationUseCase> {

    /**
     * Builds GetDriverConfigurationUseCase from DriverApi.DriverProfileState, a single lookup on
     * p1, fresh per call.
     */
    override fun invoke(p1: j): GetDriverConfigurationUseCase {
        return GetDriverConfigurationUseCase(
            p1.c().d(d_2(r_2.d(DriverConfigurationProfileStateReference().a()), DriverApi.DriverProfileState::class.java), null)
        )
    }
}
