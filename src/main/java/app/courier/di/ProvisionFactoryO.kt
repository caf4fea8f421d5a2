/*
 * Assembles a CourierRefillWithInternalPaymentSystemPresenter from the main and IO dispatchers and
 * seven container lookups, one per token OA to OG. Each lookup builds a TypeKey from the token's
 * runtime type and the dependency's Class, then passes it to container.get. The resolved values
 * are a boolean supplier, the initial step and 3DS completion use cases, a card validator, wallet
 * balance, payment data and tracking.
 */
package app.courier.di

import binding.BindingProviderScope
import cardvalidation.CardValidator
import app.courier.usecase.GetWalletBalanceUseCase
import courier.refill.internalpayment.CourierRefillWithInternalPaymentSystemPresenter
import app.payment3.CompletePayment3dsCheckUseCase
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.payment5.CourierCalneVoInitialStepUseCase
import types.TypeKey
import types.TypeReferences
import app.usecase2.PaymentDataUseCase

/**
 * Declared as an object, so one shared instance serves every binding that refers to it.
 */
internal object ProvisionFactoryO: Function1<BindingProviderScope, CourierRefillWithInternalPaymentSystemPresenter> {
    override fun invoke(bindProvider: BindingProviderScope): CourierRefillWithInternalPaymentSystemPresenter {
        // OE and OF resolve the same types as PA and NA, but through separate tokens.
        return CourierRefillWithInternalPaymentSystemPresenter(
            bindProvider.getMainDispatcher(),
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOA()) { this.type }), BooleanSupplier::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOB()) { this.type }), CourierCalneVoInitialStepUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOC()) { this.type }), CompletePayment3dsCheckUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOD()) { this.type }), CardValidator::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOE()) { this.type }), GetWalletBalanceUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOF()) { this.type }), PaymentDataUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenOG()) { this.type }), TrackingService::class.java), null),
        )
    }
}
