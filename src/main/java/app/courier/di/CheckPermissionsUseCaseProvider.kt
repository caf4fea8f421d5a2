/*
 * Builds a CheckPermissionsUseCase for the binding container by fetching a
 * PermissionStatusProvider through the scope's direct DI view and passing it as the only
 * constructor argument.
 */
package app.courier.di

import app.settings.PermissionStatusProvider
import binding.BindingProviderScope
import permissions.CheckPermissionsUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Supplies CheckPermissionsUseCase backed by PermissionStatusProvider, which is looked up anew each time
 * invoke runs.
 */
internal object CheckPermissionsUseCaseProvider : Function1<BindingProviderScope, CheckPermissionsUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): CheckPermissionsUseCase {
        // The lookup key holds the full generic type, read back from an anonymous TypeReference
        // subclass whose type argument survives erasure, together with the raw
        // PermissionStatusProvider class.
        return CheckPermissionsUseCase(
            permissionsStateProvider = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<PermissionStatusProvider>() {}.superType()),
                    PermissionStatusProvider::class.java
                ),
                null
            )
        )
    }
}
