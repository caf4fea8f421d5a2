/*
 * Builds a new ObserveIsEtherRestrictedByFleetOwnerUseCase per invoke, passing the one scope
 * lookup made with ReviewsApiTypeToken and DriverApi.ReviewsApi.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import eh.j
import gh.d_2
import gh.r_2

class ObserveIsEtherRestrictedByFleetOwnerUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return ObserveIsEtherRestrictedByFleetOwnerUseCase(
            scope.c().d(d_2(r_2.d(ReviewsApiTypeToken().a()), DriverApi.ReviewsApi::class.java), null)
        )
    }
}
