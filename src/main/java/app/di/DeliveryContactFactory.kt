/*
 * Builds the delivery ContactViewModel from a ProviderScope. The IO dispatcher comes from
 * AppModule.getIoDispatcher(scope). The other eight dependencies are resolved from
 * scope.container, each with a ServiceKey that pairs a token's type with the class the parameter
 * expects, and with variantName null. Every invoke constructs a fresh view model.
 */
package app.di

import app.domain.deliverycontact.SetDeliveryContactAbAnalyticsUseCase
import delivery.contacts.DeliveryClientsContactsUseCase
import delivery.contacts.GetDeliveryContactVariantUseCase
import app.platform.TimeProvider
import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.ObserveDeliveryOrderChangeUseCase
import app.usecase2.ObserveDeliveryOrderStateUseCase
import app.resources.StringProvider
import bindings.ProviderScope
import types.ServiceKey
import types.capture
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactViewModel

/**
 * As a Function1 over ProviderScope, the factory hands out the view model when it is invoked with
 * a scope.
 */
class DeliveryContactFactory : Function1<ProviderScope, ContactViewModel> {

    /**
     * The expression body evaluates named arguments from top to bottom, so the dispatcher is
     * fetched first and a failing lookup stops construction. resourceProvider receives a
     * StringProvider, and the active order use case is keyed by DeliveryActiveOrderTypeToken's
     * type.
     */
    override fun invoke(scope: ProviderScope): ContactViewModel = ContactViewModel(
        ioDispatcher = AppModule.getIoDispatcher(scope),
        resourceProvider = scope.container.resolve(ServiceKey(capture(StringProviderTypeToken().type), StringProvider::class.java), variantName = null),
        timeProvider = scope.container.resolve(ServiceKey(capture(TimeProviderTypeToken().type), TimeProvider::class.java), variantName = null),
        getActiveDeliveryOrderUseCase = scope.container.resolve(ServiceKey(capture(DeliveryActiveOrderTypeToken().type), GetActiveDeliveryOrderUseCase::class.java), variantName = null),
        getDeliveryClientsContactsUseCase = scope.container.resolve(ServiceKey(capture(DeliveryClientsContactsUseCaseTypeToken().type), DeliveryClientsContactsUseCase::class.java), variantName = null),
        observeDeliveryOrderStateUseCase = scope.container.resolve(ServiceKey(capture(ObserveDeliveryOrderStateUseCaseTypeToken().type), ObserveDeliveryOrderStateUseCase::class.java), variantName = null),
        observeDeliveryOrderChangeUseCase = scope.container.resolve(ServiceKey(capture(ObserveDeliveryOrderChangeUseCaseTypeToken().type), ObserveDeliveryOrderChangeUseCase::class.java), variantName = null),
        getDeliveryContactVariantUseCase = scope.container.resolve(ServiceKey(capture(GetDeliveryContactVariantUseCaseTypeToken().type), GetDeliveryContactVariantUseCase::class.java), variantName = null),
        setDeliveryContactABAnalyticsUseCase = scope.container.resolve(ServiceKey(capture(SetDeliveryContactAbAnalyticsUseCaseTypeToken().type), SetDeliveryContactAbAnalyticsUseCase::class.java), variantName = null),
    )
}
