/*
 * Produces UpdateMiriDorStateUseCase by fetching the dispatcher state API section through the
 * scope's direct DI view. It makes one lookup per invoke and returns a new use case each time.
 */
package app.courier.di

import app.driver2.DriverApi
import binding.BindingProviderScope
import miridor.UpdateMiriDorStateUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Supplies UpdateMiriDorStateUseCase from DriverApi.DispatcherStateApi.
 * UpdateDispatcherStateTypeReference names the same produced type.
 */
internal object UpdateDispatcherStateProvider : Function1<BindingProviderScope, UpdateMiriDorStateUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): UpdateMiriDorStateUseCase {
        // The constructor parameter is named miriDorSection and receives
        // DriverApi.DispatcherStateApi. Its TypeKey combines the generic type, captured by an
        // anonymous TypeReference subclass, with the raw nested class.
        return UpdateMiriDorStateUseCase(
            miriDorSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.DispatcherStateApi>() {}.superType()),
                    DriverApi.DispatcherStateApi::class.java
                ),
                null
            )
        )
    }
}
