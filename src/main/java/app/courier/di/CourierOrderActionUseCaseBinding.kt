/*
 * Wires CourierOrderActionUseCase with a CourierOrdersApi keyed by OrderActionOrdersApiRef and a
 * LocationSource keyed by OrderActionLocationProviderRef.
 */
package app.courier.di

import app.courier.order2.CourierOrderActionUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi
import app.platform.LocationSource

/**
 * Orders API first, location provider second. LocationSource is also injected into
 * UpdateCourierConfigurationUseCase.
 */
internal object CourierOrderActionUseCaseBinding : Function1<BindingProviderScope, CourierOrderActionUseCase> {
    /**
     * Both lookups run inside the constructor's argument list on every invoke, so each call
     * returns a new use case.
     */
    override fun invoke(scope: BindingProviderScope): CourierOrderActionUseCase = CourierOrderActionUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(OrderActionOrdersApiRef().superType()), DriverApi.CourierOrdersApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(OrderActionLocationProviderRef().superType()), LocationSource::class.java), null))
}
