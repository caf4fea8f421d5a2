/*
 * Constructs AcceptDeferredOrderUseCase from five values looked up through scope.c().d: three
 * DriverApi interfaces followed by LocationSource and GetActiveOrderUseCase. Every lookup uses a
 * d_2 key built from an anonymous o_2 subclass and the class literal of the same type, with null
 * as the second argument.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.AcceptDeferredOrderUseCase
import app.platform.LocationSource
import app.usecase2.GetActiveOrderUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class NqAProvider : (j) -> AcceptDeferredOrderUseCase {
    /**
     * Kotlin evaluates the five lookups left to right. If one throws, the later dependencies are
     * never fetched and no use case is constructed.
     */
    override fun invoke(scope: j): AcceptDeferredOrderUseCase {
        // Five positional arguments in constructor order: DeferredOrdersApi, OrderAcceptanceApi,
        // OrderStoreApi, LocationSource, GetActiveOrderUseCase; each anonymous o_2 subclass
        // keeps its type argument.
        return AcceptDeferredOrderUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.DeferredOrdersApi>() {}.a()), DriverApi.DeferredOrdersApi::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<DriverApi.OrderAcceptanceApi>() {}.a()), DriverApi.OrderAcceptanceApi::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<DriverApi.OrderStoreApi>() {}.a()), DriverApi.OrderStoreApi::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<LocationSource>() {}.a()), LocationSource::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<GetActiveOrderUseCase>() {}.a()), GetActiveOrderUseCase::class.java), null))
    }
}
