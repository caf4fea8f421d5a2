/*
 * Constructs GetOrderStatisticsUseCase from the DriverApi.ProfileApi value that scope.c().d
 * returns for its d_2 key and a null argument.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetOrderStatisticsUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class N0Provider : (j) -> GetOrderStatisticsUseCase {
    override fun invoke(scope: j): GetOrderStatisticsUseCase {
        return GetOrderStatisticsUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()), DriverApi.ProfileApi::class.java), null))
    }
}
