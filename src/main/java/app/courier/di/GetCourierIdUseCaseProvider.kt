/*
 * Creates GetCourierIdUseCase from the profile info API section obtained through the direct DI
 * view.
 */
package app.courier.di

import app.courier.usecase.GetCourierIdUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierIdUseCaseProvider : Function1<BindingProviderScope, GetCourierIdUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierIdUseCase {
        // Only ProfileInfoApi2 is needed here. Each invoke performs one container lookup and
        // returns a new use case.
        return GetCourierIdUseCase(
            profileInfoSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.ProfileInfoApi2>() {}.superType()),
                    DriverApi.ProfileInfoApi2::class.java
                ),
                null
            )
        )
    }
}
