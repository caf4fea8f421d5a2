/*
 * Assembles the initial-step use case from two separate container lookups on the direct DI view.
 * One fetches the payments API section. The other fetches GetWalletBalanceUseCase, the type that
 * GetWalletBalanceUseCaseProvider produces. The object holds no state, so the container can call
 * invoke any number of times.
 */
package app.courier.di

import app.courier.usecase.GetWalletBalanceUseCase
import app.driver2.DriverApi
import app.payment5.CourierCalneVoInitialStepUseCase
import binding.BindingProviderScope
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Supplies CourierCalneVoInitialStepUseCase from DriverApi.PaymentsApi2 and
 * GetWalletBalanceUseCase.
 */
internal object CourierCalneVoInitialStepUseCaseProvider : Function1<BindingProviderScope, CourierCalneVoInitialStepUseCase> {

    override fun invoke(bindProvider: BindingProviderScope): CourierCalneVoInitialStepUseCase {
        // Named arguments are evaluated in the order written, so PaymentsApi2 is resolved before
        // GetWalletBalanceUseCase. If either lookup throws, the constructor never runs.
        return CourierCalneVoInitialStepUseCase(
            paymentSection = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<DriverApi.PaymentsApi2>() {}.superType()),
                    DriverApi.PaymentsApi2::class.java
                ),
                null
            ),
            getCourierWalletBalanceUseCase = bindProvider.directDi().instance(
                TypeKey(
                    TypeReferences.typeToken(object : TypeReference<GetWalletBalanceUseCase>() {}.superType()),
                    GetWalletBalanceUseCase::class.java
                ),
                null
            )
        )
    }
}
