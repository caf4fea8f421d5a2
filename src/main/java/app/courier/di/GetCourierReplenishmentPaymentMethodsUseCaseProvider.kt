/*
 * Combines the payments API section with GetCourierRegionIdUseCase to create the replenishment
 * payment methods use case. The region id use case is not built here; it is requested from the
 * container like any other dependency, and GetCourierRegionIdUseCaseProvider produces that type.
 */
package app.courier.di

import app.courier.usecase.GetCourierRegionIdUseCase
import app.courier.usecase.GetCourierReplenishmentPaymentMethodsUseCase
import app.driver2.DriverApi
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

internal object GetCourierReplenishmentPaymentMethodsUseCaseProvider : Function1<BindingProviderScope, GetCourierReplenishmentPaymentMethodsUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): GetCourierReplenishmentPaymentMethodsUseCase {
        // Lookups run in argument order, PaymentsApi2 first and then GetCourierRegionIdUseCase. If
        // either fails, no use case is created.
        return GetCourierReplenishmentPaymentMethodsUseCase(
            paymentSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.PaymentsApi2>() {}.superType()),
                    DriverApi.PaymentsApi2::class.java
                ),
                null
            ),
            getCourierRegionIdUseCase = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<GetCourierRegionIdUseCase>() {}.superType()),
                    GetCourierRegionIdUseCase::class.java
                ),
                null
            )
        )
    }
}
