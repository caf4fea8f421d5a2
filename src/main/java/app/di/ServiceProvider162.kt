/*
 * Builds a DisableAllOrderOfferFiltersUseCase around the order filters API, resolved from the
 * scope's container with Binding47's supertype token and DriverApi.OrderFiltersApi.
 */
package app.di

import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.driver2.DriverApi
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider162: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return DisableAllOrderOfferFiltersUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding47().superType), DriverApi.OrderFiltersApi::class.java), null))
    }
}
