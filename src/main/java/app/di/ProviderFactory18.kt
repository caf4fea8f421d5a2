package app.di

import app.elvolio.ClientContactPolicy
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Returns Any; the caller casts back to ClientContactPolicy.
 */
class ProviderFactory18 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The policy reads only driver profile state, passed as driverConfigurationSection.
        return ClientContactPolicy(
            driverConfigurationSection = scope.instance<DriverApi.DriverProfileState>(),
        )
    }
}
