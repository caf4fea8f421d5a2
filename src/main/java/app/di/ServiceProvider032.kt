/*
 * Builds a SetSessionFlagUseCase from the driver type API, resolved from the scope's container
 * under a key combining Binding92's supertype token and DriverApi.DriverTypeApi.
 */
package app.di

import app.auth.passkey.SetSessionFlagUseCase
import app.driver2.DriverApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider032: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return SetSessionFlagUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding92().superType), DriverApi.DriverTypeApi::class.java), null))
    }
}
