/*
 * Constructs GetAllPermissionsGrantedUseCase with a single dependency resolved through the scope's
 * direct DI view. Each invoke returns a new use case object.
 */
package app.courier.di

import app.settings.PermissionStatusProvider
import binding.BindingProviderScope
import permissions.GetAllPermissionsGrantedUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Supplies GetAllPermissionsGrantedUseCase. Like CheckPermissionsUseCase, it reads only
 * PermissionStatusProvider, which is resolved on each invoke.
 */
internal object GetAllPermissionsGrantedUseCaseProvider : Function1<BindingProviderScope, GetAllPermissionsGrantedUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetAllPermissionsGrantedUseCase {
        // The key pairs the generic type token, taken from an anonymous TypeReference subclass,
        // with the raw class. Keep both parts in step if the dependency type changes.
        return GetAllPermissionsGrantedUseCase(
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
