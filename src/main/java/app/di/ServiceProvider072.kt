/*
 * Builds a GetLegalInfoUseCase around the contact resources API, looked up in the scope's
 * container by Binding40's supertype token and DriverApi.ContactResourcesApi.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetLegalInfoUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider072: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return GetLegalInfoUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding40().superType), DriverApi.ContactResourcesApi::class.java), null))
    }
}
