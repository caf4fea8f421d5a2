package app.di

import app.driver2.DriverApi.OrderRatingApi
import app.rider2.RiderRatingSubmitter
import eh.j
import gh.d_2
import gh.r_2

/**
 * Rating submission needs only an OrderRatingApi, resolved via TypeTokenOc0 and passed by name.
 */
class ProviderFactoryAn : (j) -> RiderRatingSubmitter {
    override fun invoke(scope: j): RiderRatingSubmitter {
        // Each dependency is looked up by its type token and raw class.
        val orderRatingApi: OrderRatingApi = scope.c().d(
            d_2(
                r_2.d(TypeTokenOc0().a()), OrderRatingApi::class.java
            ), null
        )
        return RiderRatingSubmitter(riderSection = orderRatingApi)
    }
}
