package app.courier.di

import app.settings.SettingsStore
import binding.BindingProviderScope
import function.Function1
import permissions.CheckPermissionsUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Supplies CheckPermissionsUseCase backed by SettingsStore, which is looked up anew each time
 * invoke runs.
 */
internal object CheckPermissionsUseCaseProvider : Function1<BindingProviderScope, CheckPermissionsUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): CheckPermissionsUseCase {
        // Keep the type token and the raw class in step.
        return CheckPermissionsUseCase(
            settingsStore = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<SettingsStore>() {}.superType()),
                    SettingsStore::class.java
                ),
                null
            )
        )
    }
}
