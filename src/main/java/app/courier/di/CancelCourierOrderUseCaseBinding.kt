/*
 * Creates a new CancelCourierOrderUseCase on each invoke and gives it one
 * DriverApi.CourierOrdersApi, resolved from directDI with a TypeKey built from
 * CancelCourierOrderOrdersApiRef's super type and the raw class.
 */
package app.courier.di

import app.courier.order2.CancelCourierOrderUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object CancelCourierOrderUseCaseBinding : Function1<BindingProviderScope, CancelCourierOrderUseCase> {
    override fun invoke(scope: BindingProviderScope): CancelCourierOrderUseCase = CancelCourierOrderUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(CancelCourierOrderOrdersApiRef().superType()), DriverApi.CourierOrdersApi::class.java), null))
}
