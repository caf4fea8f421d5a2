/*
 * Builds a GetActiveDeliveryOrderUseCase by pulling an OrderApi and a GetSectorNameUseCase from
 * the scope and handing both to its constructor by name.
 */
package app.di

import app.driver2.DriverApi.OrderApi
import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.GetSectorNameUseCase
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryAr : (j) -> GetActiveDeliveryOrderUseCase {
    override fun invoke(scope: j): GetActiveDeliveryOrderUseCase {
        // Each dependency is looked up by its type token and raw class.
        val orderApi: OrderApi = scope.c().d(
            d_2(
                r_2.d(TypeTokenOe0().a()), OrderApi::class.java
            ), null
        )
        // This use case comes ready-made from the scope under ServiceTypeToken49, so the factory
        // constructs only the use case it returns.
        val getSectorNameUseCase: GetSectorNameUseCase = scope.c()
            .d(
                d_2(
                    r_2.d(ServiceTypeToken49().a()), GetSectorNameUseCase::class.java
                ), null
            )
        return GetActiveDeliveryOrderUseCase(
            activeOrderSection = orderApi, getSectorNameUseCase = getSectorNameUseCase,
        )
    }
}
