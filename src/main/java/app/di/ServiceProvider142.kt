/*
 * Builds an IsUkraineRegionUseCase around a GetProfileValueUseCase, resolved from the scope's
 * container by Binding60's supertype token and that class.
 */
package app.di

import app.region.IsUkraineRegionUseCase
import app.usecase2.GetProfileValueUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider142: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return IsUkraineRegionUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding60().superType), GetProfileValueUseCase::class.java), null))
    }
}
