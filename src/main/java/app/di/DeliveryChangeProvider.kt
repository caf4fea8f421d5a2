/*
 * Builds a DeliveryOrderChangedInfoViewModel from the provider scope each time the DI container
 * invokes it. Apart from the IO dispatcher, each dependency is looked up in the scope's direct DI.
 * The lookup uses a TypeKey that pairs the generic type captured by a token class with the raw
 * class. For each lookup to match, the token's type argument and the raw class must agree with how
 * the binding was registered.
 */
package app.di

import app.di.scope.ProviderScope
import app.di.types.TypeKey
import app.di.types.TypeReferences
import app.driver2.DriverApi
import app.settings.SettingsStore
import app.usecase2.GetCurrencySymbolByCodeUseCase
import app.usecase2.ObserveDeliveryOrderChangeUseCase
import kotlin.jvm.internal.Lambda
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoViewModel

/**
 * Extends Lambda with arity 1 and implements Function1, so the container can hold and call it as a
 * one-argument function. The function returns Any, so callers cast the result to the view model.
 */
class DeliveryChangeProvider : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Each call resolves all four dependencies in argument order and builds a new view model, with
     * nothing cached.
     */
    override operator fun invoke(scope: ProviderScope): Any =
        DeliveryOrderChangedInfoViewModel(
            ioDispatcher = getIoDispatcher(scope),
            getCurrencySymbolByCodeUseCase = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(SessionTypeToken2().superType()), GetCurrencySymbolByCodeUseCase::class.java),
                default = null
            ),
            activeOrderSection = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(ShareTypeToken().superType()), DriverApi.OrderApi::class.java),
                default = null
            ),
            localDataProvider = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(DeliveryChangeSettingsTypeToken().superType()), SettingsStore::class.java),
                default = null
            ),
            observeDeliveryOrderChangeUseCase = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(ObserveDeliveryOrderChangeTypeToken().superType()), ObserveDeliveryOrderChangeUseCase::class.java),
                default = null
            ),
        )
}
