/*
 * Builds a GetDriverRestrictionsUseCase2 whose driverRestrictionsSection is the ReviewsApi value
 * that scope.c().d returns for a d_2 of ReviewsApiToken().a() and the ReviewsApi class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverRestrictionsUseCase2
import eh.j
import gh.d_2
import gh.r_2

internal class K0Provider : (j) -> GetDriverRestrictionsUseCase2 {
    override fun invoke(scope: j): GetDriverRestrictionsUseCase2 {
        return GetDriverRestrictionsUseCase2(
            driverRestrictionsSection = scope.c().d(
                d_2(r_2.d(ReviewsApiToken().a()), DriverApi.ReviewsApi::class.java),
                null
            )
        )
    }
}
