/*
 * Builds GetCourierRegionIdUseCase from the profile info API section resolved from the container.
 */
package app.courier.di

import app.courier.usecase.GetCourierRegionIdUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierRegionIdUseCaseProvider : Function1<BindingProviderScope, GetCourierRegionIdUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierRegionIdUseCase {
        // GetCourierReplenishmentPaymentMethodsUseCaseProvider looks up this produced type, so the
        // region id use case is a dependency of that chain as well.
        return GetCourierRegionIdUseCase(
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
