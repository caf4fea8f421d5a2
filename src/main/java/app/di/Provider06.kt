/*
 * Creates a GetDriverRestrictionsUseCase from the scope.c().d value for DriverApi.ReviewsApi,
 * paired in d_2 with RestrictionsReviewsApiToken's a() result.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverRestrictionsUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider06 : Function1<j, Any> {
    override fun invoke(scope: j): Any = GetDriverRestrictionsUseCase(
        scope.c().d(
            d_2(
                r_2.d(RestrictionsReviewsApiToken().a()),
                DriverApi.ReviewsApi::class.java
            ), null
        )
    )
}
