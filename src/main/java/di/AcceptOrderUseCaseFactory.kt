/*
 * Builds an AcceptOrderUseCase from three bindings looked up in the given ProviderScope. The class
 * is an arity-one lambda. Each lookup pairs the generic type read from a token's supertype with
 * the matching raw class, and the three results are then passed by name to the constructor.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import acceptorder.AcceptOrderUseCase
import app.driver2.DriverApi
import app.usecase2.GetActiveOrderUseCase

class AcceptOrderUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        // The OrderAcceptanceApi resolved here fills acceptOrderSection.
        val ordersApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(AcceptOrderAcceptanceApiToken().superType()), DriverApi.OrderAcceptanceApi::class.java),
            null,
        )
        // The OrderStoreApi instance goes in as tempOrderSection; the parameter name, not the
        // position, decides the slot.
        val walletsHandlingApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(AcceptOrderStoreApiToken().superType()), DriverApi.OrderStoreApi::class.java),
            null,
        )
        val getActiveOrderUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(AcceptOrderActiveOrderToken().superType()), GetActiveOrderUseCase::class.java),
            null,
        )
        // All three lookups finish before construction, and the result is typed Any, so callers
        // must cast it.
        return AcceptOrderUseCase(
            acceptOrderSection = ordersApi,
            tempOrderSection = walletsHandlingApi,
            getActiveOrderUseCase = getActiveOrderUseCase,
        )
    }
}
