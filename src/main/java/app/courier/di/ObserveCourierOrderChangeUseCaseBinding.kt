/*
 * Creates ObserveCourierOrderChangeUseCase on each invoke with one CourierOrdersApi, looked up
 * through OrderChangeOrdersApiRef's super type and the CourierOrdersApi class.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderChangeUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object ObserveCourierOrderChangeUseCaseBinding : Function1<BindingProviderScope, ObserveCourierOrderChangeUseCase> {
    override fun invoke(scope: BindingProviderScope): ObserveCourierOrderChangeUseCase = ObserveCourierOrderChangeUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(OrderChangeOrdersApiRef().superType()), DriverApi.CourierOrdersApi::class.java), null))
}
