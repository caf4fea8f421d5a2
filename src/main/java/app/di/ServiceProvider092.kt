/*
 * Builds a GetActiveOrderByOrderItemIdUseCase on top of a GetActiveOrdersUseCase, which the
 * scope's container supplies under Binding16's supertype token and that class.
 */
package app.di

import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import app.usecase2.GetActiveOrdersUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider092: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return GetActiveOrderByOrderItemIdUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding16().superType), GetActiveOrdersUseCase::class.java), null))
    }
}
