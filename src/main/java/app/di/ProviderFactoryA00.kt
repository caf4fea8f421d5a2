/*
 * Builds an IsNeedToShowManualGeoNewFeatureUseCase from three scope lookups, one each for
 * LocationApi, SettingsStore and VehicleApi2, and passes the results to its constructor by
 * parameter name.
 */
package app.di

import app.driver2.DriverApi.LocationApi
import app.driver2.DriverApi.VehicleApi2
import app.settings.SettingsStore
import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryA00 : (j) -> IsNeedToShowManualGeoNewFeatureUseCase {
    override fun invoke(scope: j): IsNeedToShowManualGeoNewFeatureUseCase {
        // Each dependency is looked up by its type token and raw class.
        val locationApi: LocationApi = scope.c().d(
            d_2(
                r_2.d(U0TypeToken().a()), LocationApi::class.java
            ), null
        )
        // SettingsStore is keyed here by ProviderTokenDl0, while ExtraWeightCheck's factory keys
        // it by ProviderTokenAo0.
        val settingsStore: SettingsStore = scope.c().d(
            d_2(
                r_2.d(ProviderTokenDl0().a()), SettingsStore::class.java
            ), null
        )
        val vehicleApi: VehicleApi2 = scope.c().d(
            d_2(
                r_2.d(TypeTokenMoP1A().a()), VehicleApi2::class.java
            ), null
        )
        // Named arguments bind each value to its parameter, so reordering the lookups above does
        // not change which value reaches which parameter.
        return IsNeedToShowManualGeoNewFeatureUseCase(
            manualGeoSection = locationApi,
            localDataProvider = settingsStore,
            vehicleSection = vehicleApi,
        )
    }
}
