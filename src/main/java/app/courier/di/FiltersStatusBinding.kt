/*
 * Creates a FiltersStatus on each invoke from one DriverApi.DispatcherStateApi, looked up with
 * FiltersStatusDispatcherStateApiRef's super type and the raw class.
 */
package app.courier.di

import miridor.FiltersStatus
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object FiltersStatusBinding : Function1<BindingProviderScope, FiltersStatus> {
    override fun invoke(scope: BindingProviderScope): FiltersStatus = FiltersStatus(scope.directDI().instance(TypeKey(TypeReferences.typeToken(FiltersStatusDispatcherStateApiRef().superType()), DriverApi.DispatcherStateApi::class.java), null))
}
