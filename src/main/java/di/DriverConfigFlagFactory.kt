/*
 * Builds a DriverConfigFlag around the DriverProfileState resolved from the ProviderScope, keyed
 * by the token's generic supertype together with the raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.deferred.DriverConfigFlag
import app.driver2.DriverApi

class DriverConfigFlagFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val driverProfileState = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(DriverConfigFlagProfileStateToken().superType()), DriverApi.DriverProfileState::class.java),
            null,
        )
        // The profile state is passed in as driverConfigurationSection.
        return DriverConfigFlag(
            driverConfigurationSection = driverProfileState,
        )
    }
}
