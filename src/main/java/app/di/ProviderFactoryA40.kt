package app.di

import app.driver2.DriverApi.OrderRegionApi
import app.order.usecase.GetDemoOrderUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Single dependency: an OrderRegionApi resolved through TypeTokenNn0, passed by name to the use
 * case.
 */
class ProviderFactoryA40 : (j) -> GetDemoOrderUseCase {
    override fun invoke(scope: j): GetDemoOrderUseCase {
        // Each dependency is looked up by its type token and raw class.
        val orderRegionApi: OrderRegionApi = scope.c().d(
            d_2(
                r_2.d(TypeTokenNn0().a()), OrderRegionApi::class.java
            ), null
        )
        return GetDemoOrderUseCase(demoOrdersSection = orderRegionApi)
    }
}
