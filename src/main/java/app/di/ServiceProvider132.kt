/*
 * Builds a TokenWasChangedUseCase from a SettingsStore and a DevicePlatform, resolved in that
 * order from the scope's container.
 */
package app.di

import app.cache.usecase.TokenWasChangedUseCase
import app.settings.SettingsStore
import app.util.DevicePlatform
import bindings.ProviderScope
import types.TypeKey
import types.TypeReferences

class ServiceProvider132: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        // Each key combines a binding's supertype token with the requested class.
        return TokenWasChangedUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding45().superType), SettingsStore::class.java), null), scope.container().get(
                    TypeKey(TypeReferences.typeToken(Binding41().superType), DevicePlatform::class.java), null))
    }
}
