/*
 * Builds ObserveCourierOfferOrderUseCase from the active order API section and a TimeProvider,
 * both resolved from the container when invoke runs.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOfferOrderUseCase
import app.driver2.DriverApi
import app.platform.TimeProvider
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object ObserveCourierOfferOrderUseCaseProvider : Function1<BindingProviderScope, ObserveCourierOfferOrderUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): ObserveCourierOfferOrderUseCase {
        // The parameter named tempOrderSection takes DriverApi.ActiveOrderApi. The time source
        // comes from the container rather than being created here, so whatever TimeProvider
        // binding exists is what the use case sees.
        return ObserveCourierOfferOrderUseCase(
            tempOrderSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.ActiveOrderApi>() {}.superType()),
                    DriverApi.ActiveOrderApi::class.java
                ),
                null
            ),
            timeProvider = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<TimeProvider>() {}.superType()),
                    TimeProvider::class.java
                ),
                null
            )
        )
    }
}
