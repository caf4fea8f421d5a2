package app.di

import app.driver2.DriverApi
import app.usecase2.GetKarmaUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider152: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // The profile API and then the region settings API are resolved left to right into the
        // positional constructor parameters.
        return GetKarmaUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding1().superType), DriverApi.ProfileApi::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(ServiceTypeToken17().superType), DriverApi.RegionSettingsApi::class.java), null))
    }
}
