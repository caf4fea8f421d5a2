/*
 * Constructs a new GetEnabledEtherFiltersCountUseCase on every invoke call, handing it the
 * DriverApi.OrderFiltersApi value that scope.c().d yields for its d_2 key.
 */
package app.di

import app.domain.filters.GetEnabledEtherFiltersCountUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class FqFProvider : (j) -> GetEnabledEtherFiltersCountUseCase {
    override fun invoke(scope: j): GetEnabledEtherFiltersCountUseCase {
        return GetEnabledEtherFiltersCountUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.OrderFiltersApi>() {}.a()), DriverApi.OrderFiltersApi::class.java), null))
    }
}
