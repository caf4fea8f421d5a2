/*
 * Builds a GetBroadcastFiltersUseCase around the order filters API, resolved from the container
 * under BroadcastFiltersBinding's supertype token rather than Binding47's.
 */
package app.di

import app.domain.filters.GetBroadcastFiltersUseCase
import app.driver2.DriverApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider172: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return GetBroadcastFiltersUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(BroadcastFiltersBinding().superType), DriverApi.OrderFiltersApi::class.java), null))
    }
}
