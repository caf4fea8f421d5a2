/*
 * Creates CourierProfileInfoProvider from the profile info API section, which is fetched from the
 * container on every invoke.
 */
package app.courier.di

import app.courier.usecase.CourierProfileInfoProvider
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Has no fields, so one shared object can serve every resolution.
 */
internal object CourierProfileInfoProviderProvider : Function1<BindingProviderScope, CourierProfileInfoProvider> {

    override fun invoke(bindProvider: BindingProviderScope): CourierProfileInfoProvider {
        // ProfileInfoApi2 is also the lookup used by the id, region id, city name and country code
        // providers in this package.
        return CourierProfileInfoProvider(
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
