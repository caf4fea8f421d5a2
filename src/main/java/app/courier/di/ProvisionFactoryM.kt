/*
 * Creates a CourierChangePhonePresenter from the main and IO dispatchers and five container
 * lookups keyed by MA through ME. These resolve the phone verification API, the driver phone, a
 * key-value store, and the wallet id and withdraw payment methods use cases. Each key joins a
 * token's type with the target Class in a TypeKey.
 */
package app.courier.di

import binding.BindingProviderScope
import app.driver2.DriverApi
import courier.phonechange.CourierChangePhonePresenter
import app.storage.KeyValueStore
import types.TypeKey
import types.TypeReferences
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase

internal object ProvisionFactoryM: Function1<BindingProviderScope, CourierChangePhonePresenter> {
    override fun invoke(bindProvider: BindingProviderScope): CourierChangePhonePresenter {
        // Lookups run left to right in argument order. If one lookup throws, the later lookups
        // never run and no presenter is built.
        return CourierChangePhonePresenter(
            bindProvider.getMainDispatcher(),
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenMA()) { this.type }), DriverApi.PhoneVerificationApi::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenMB()) { this.type }), GetDriverPhoneUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenMC()) { this.type }), KeyValueStore::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenMD()) { this.type }), GetWalletIdUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenME()) { this.type }), GetWithdrawPaymentMethodsUseCase::class.java), null),
        )
    }
}
