/*
 * Wires ObserveCourierActiveOrdersUseCase with a CourierOrdersApi from ActiveOrdersOrdersApiRef
 * and a GetSectorNameUseCase from ActiveOrdersSectorNameRef, both taken from directDI.
 */
package app.courier.di

import app.usecase2.GetSectorNameUseCase
import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object ObserveCourierActiveOrdersUseCaseBinding : Function1<BindingProviderScope, ObserveCourierActiveOrdersUseCase> {
    /**
     * The orders API fills the first constructor slot and the sector name use case the second.
     * Each call returns a new use case.
     */
    override fun invoke(scope: BindingProviderScope): ObserveCourierActiveOrdersUseCase = ObserveCourierActiveOrdersUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(ActiveOrdersOrdersApiRef().superType()), DriverApi.CourierOrdersApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(ActiveOrdersSectorNameRef().superType()), GetSectorNameUseCase::class.java), null))
}
