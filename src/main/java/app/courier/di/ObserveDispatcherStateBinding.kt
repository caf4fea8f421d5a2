package app.courier.di

import miridor.ObserveMiriDorStateUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

/**
 * Dispatcher state API goes first and tariffs API second. The argument order must match
 * ObserveMiriDorStateUseCase's constructor.
 */
internal object ObserveDispatcherStateBinding : Function1<BindingProviderScope, ObserveMiriDorStateUseCase> {
    override fun invoke(scope: BindingProviderScope): ObserveMiriDorStateUseCase = ObserveMiriDorStateUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(ObserveDispatcherStateDispatcherStateApiRef().superType()), DriverApi.DispatcherStateApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(ObserveDispatcherStateTariffsApiRef().superType()), DriverApi.DriverTariffsApi::class.java), null))
}
