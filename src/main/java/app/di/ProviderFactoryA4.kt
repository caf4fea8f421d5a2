package app.di

import app.driver2.DriverApi.DriverProfileState
import driver.idle.DriverConfigReader
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryA4 : (j) -> DriverConfigReader {
    override fun invoke(scope: j): DriverConfigReader {
        // Each dependency is looked up by its type token and raw class.
        val driverApi: DriverProfileState = scope.c().d(
            d_2(
                r_2.d(ProviderTokenIr0().a()), DriverProfileState::class.java
            ), null
        )
        // The constructor parameter is named driverApi and takes the DriverProfileState resolved
        // above.
        return DriverConfigReader(driverConfigurationSection = driverApi)
    }
}
