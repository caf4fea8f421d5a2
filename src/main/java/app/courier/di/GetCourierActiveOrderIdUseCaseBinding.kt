/*
 * Produces a new GetCourierActiveOrderIdUseCase on each invoke from a single CourierOrdersApi
 * found through ActiveOrderIdOrdersApiRef. The raw class in the TypeKey repeats the Ref's type
 * argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierActiveOrderIdUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object GetCourierActiveOrderIdUseCaseBinding : Function1<BindingProviderScope, GetCourierActiveOrderIdUseCase> {
    override fun invoke(scope: BindingProviderScope): GetCourierActiveOrderIdUseCase = GetCourierActiveOrderIdUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(ActiveOrderIdOrdersApiRef().superType()), DriverApi.CourierOrdersApi::class.java), null))
}
