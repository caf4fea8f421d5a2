/*
 * Builds IsCourierNavigatorDisabledUseCase on top of GetCourierNavigatorsUseCase, which is looked
 * up from the container each time invoke is called.
 */
package app.courier.di

import binding.BindingProviderScope
import courier.navigator.GetCourierNavigatorsUseCase
import courier.navigator.IsCourierNavigatorDisabledUseCase
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object IsCourierNavigatorDisabledUseCaseProvider : Function1<BindingProviderScope, IsCourierNavigatorDisabledUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): IsCourierNavigatorDisabledUseCase {
        // The dependency is another use case rather than an API section. Its own construction is
        // left to whatever binding the container holds for GetCourierNavigatorsUseCase.
        return IsCourierNavigatorDisabledUseCase(
            getNavigatorsUseCase = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<GetCourierNavigatorsUseCase>() {}.superType()),
                    GetCourierNavigatorsUseCase::class.java
                ),
                null
            )
        )
    }
}
