/*
 * Builds a ClearLocalStorageUseCase from the SessionTimerApi binding, returning it typed as Any so
 * the caller must cast.
 */
package app.di

import app.auth.passkey.ClearLocalStorageUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory01 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return ClearLocalStorageUseCase(
            localStorageSection = scope.instance<DriverApi.SessionTimerApi>()
        )
    }
}
