/*
 * Builds a RepurchaseCheck from three bindings resolved in order from the ProviderScope: a
 * SettingsStore, the DriverProfileState and a VehicleApi2. Each key pairs a token's generic
 * supertype with the matching raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.eligibility.RepurchaseCheck
import app.driver2.DriverApi
import app.settings.SettingsStore

class RepurchaseCheckFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val settingsStore = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(RepurchaseCheckSettingsStoreToken().superType()), SettingsStore::class.java),
            null,
        )
        val profileState = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(RepurchaseCheckProfileStateToken().superType()), DriverApi.DriverProfileState::class.java),
            null,
        )
        val vehicleApi2 = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(RepurchaseCheckVehicleApiToken().superType()), DriverApi.VehicleApi2::class.java),
            null,
        )
        // SettingsStore fills localDataProvider, the profile state fills
        // driverConfigurationSection and the vehicle API fills vehicleSection.
        return RepurchaseCheck(
            localDataProvider = settingsStore,
            driverConfigurationSection = profileState,
            vehicleSection = vehicleApi2,
        )
    }
}
