/*
 * Creates GetCourierWalletIdUseCase, whose only dependency is GetCourierFleetsUseCase taken from
 * the container.
 */
package app.courier.di

import app.courier.usecase.GetCourierFleetsUseCase
import app.courier.usecase.GetCourierWalletIdUseCase
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierWalletIdUseCaseProvider : Function1<BindingProviderScope, GetCourierWalletIdUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierWalletIdUseCase {
        // No API section is passed directly. Everything this use case reads comes through the
        // fleets use case, which ObserveCourierBalanceOnFirstFleetUseCaseProvider also resolves.
        return GetCourierWalletIdUseCase(
            getFleetsUseCase = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<GetCourierFleetsUseCase>() {}.superType()),
                    GetCourierFleetsUseCase::class.java
                ),
                null
            )
        )
    }
}
