/*
 * Builds an ExtraWeightCheck from a SettingsStore and a VehicleApi2, both fetched from the given
 * scope and passed to the constructor by name.
 */
package app.di

import app.driver2.DriverApi.VehicleApi2
import app.eligibility.ExtraWeightCheck
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryA50 : (j) -> ExtraWeightCheck {
    /**
     * The SettingsStore key is built from ProviderTokenAo0, an o_2 subclass whose type argument is
     * SettingsStore.
     */
    override fun invoke(scope: j): ExtraWeightCheck {
        // Each dependency is looked up by its type token and raw class.
        val settingsStore: SettingsStore = scope.c().d(
            d_2(
                r_2.d(ProviderTokenAo0().a()), SettingsStore::class.java
            ), null
        )
        val vehicleApi: VehicleApi2 = scope.c().d(
            d_2(
                r_2.d(P1TypeToken().a()), VehicleApi2::class.java
            ), null
        )
        return ExtraWeightCheck(
            localDataProvider = settingsStore,
            vehicleSection = vehicleApi,
        )
    }
}
