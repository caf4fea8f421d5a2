/*
 * Creates a GetStatisticsUseCase that depends on the earnings statistics API and a
 * GetFleetIdByWalletIdUseCase. Both are pulled from the scope's container using a type token's
 * type together with the class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetFleetIdByWalletIdUseCase
import statistics.GetStatisticsUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider10 : Lambda<GetStatisticsUseCase>(1), Function1<ProviderScope, GetStatisticsUseCase> {
    override fun invoke(scope: ProviderScope): GetStatisticsUseCase {
        // Both lookups run on every invoke, the earnings API first, and a new use case is returned
        // each time.
        return GetStatisticsUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        EarningsStatisticsApiTypeToken().type()
                    ),
                    DriverApi.EarningsStatisticsApi::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        FleetIdByWalletIdTypeToken().type()
                    ),
                    GetFleetIdByWalletIdUseCase::class.java,
                ), null,
            ),
        )
    }
}
