package app.courier.di

import miridor.ObserveDispatcherState
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

/**
 * Dispatcher state API goes first and tariffs API second. The argument order must match
 * ObserveDispatcherState's constructor.
 */
internal object ObserveDispatcherStateBinding : Function1<BindingProviderScope, ObserveDispatcherState> {
    override fun invoke(scope: BindingProviderScope): ObserveDispatcherState = ObserveDispatcherState(scope.directDI().instance(TypeKey(TypeReferences.typeToken(ObserveDispatcherStateDispatcherStateApiRef().superType()), DriverApi.DispatcherStateApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(ObserveDispatcherStateTariffsApiRef().superType()), DriverApi.DriverTariffsApi::class.java), null))
}
