/*
 * Builds a GetActiveRideHailingOrderUseCase from the order API and a GetSectorNameUseCase, both
 * resolved from the scope's container.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.GetSectorNameUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider112: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // The sector name lookup is keyed by SectorNameBinding's supertype token, while the order
        // API uses Binding4's.
        return GetActiveRideHailingOrderUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding4().superType), DriverApi.OrderApi::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(SectorNameBinding().superType), GetSectorNameUseCase::class.java), null))
    }
}
