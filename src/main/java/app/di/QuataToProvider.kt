/*
 * Kodein provider that resolves two untagged bindings from provider.directDI and constructs
 * QuataToViewModel with them, creating a new view model on each invocation.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import app.resources.StringProvider
import delivery.quatato.QuataToViewModel
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Builds QuataToViewModel from the active delivery order use case and a StringProvider.
 */
class QuataToProvider : (NoArgBindingDI<Any>) -> QuataToViewModel {

    /**
     * getActiveDeliveryOrderUseCase is resolved first, then resourceProvider; a missing binding
     * for either makes Instance throw.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): QuataToViewModel = QuataToViewModel(
        getActiveDeliveryOrderUseCase = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetActiveDeliveryOrderTypeToken().superType) as JVMTypeToken<GetActiveDeliveryOrderUseCase>, GetActiveDeliveryOrderUseCase::class.java), null),
        resourceProvider = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(StringProviderTypeToken2().superType) as JVMTypeToken<StringProvider>, StringProvider::class.java), null)
    )
}
