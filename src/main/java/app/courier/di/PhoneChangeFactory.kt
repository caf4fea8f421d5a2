/*
 * Creates a CourierPhoneChangeViewModel from the scope's main and IO dispatchers and six container
 * lookups keyed by tokens KA through KF. Every key is a TypeKey built from the token's captured
 * type and the target Class. The lookups run in argument order, top to bottom.
 */
package app.courier.di

import binding.BindingProviderScope
import app.driver2.DriverApi
import phone2.PhoneNumberFormatter
import usecases.CheckPhoneUseCase
import phone.PhoneChangeService
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.CourierPhoneChangeViewModel
import app.upload.UploadTask
import app.usecase2.UpdateDriverPhoneUseCase

/**
 * Stateless object used as a function from a binding scope to a new view model.
 */
internal object PhoneChangeFactory: Function1<BindingProviderScope, CourierPhoneChangeViewModel> {
    override fun invoke(bindProvider: BindingProviderScope): CourierPhoneChangeViewModel {
        // KC resolves DriverApi.PhoneVerificationApi, the same type that LB and MA name for the
        // other two phone factories.
        return CourierPhoneChangeViewModel(
            bindProvider.getMainDispatcher(),
            bindProvider.getIoDispatcher(),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenKA()) { this.type }), PhoneChangeService::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenKB()) { this.type }), UploadTask::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenKC()) { this.type }), DriverApi.PhoneVerificationApi::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenKD()) { this.type }), UpdateDriverPhoneUseCase::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenKE()) { this.type }), PhoneNumberFormatter::class.java), null),
            bindProvider.container.get(key = TypeKey(TypeReferences.fromType(with(DependencyTokenKF()) { this.type }), CheckPhoneUseCase::class.java), null),
        )
    }
}
