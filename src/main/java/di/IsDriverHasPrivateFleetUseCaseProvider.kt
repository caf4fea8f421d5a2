/*
 * Provides fleets.IsDriverHasPrivateFleetUseCase as a (j) -> IsDriverHasPrivateFleetUseCase
 * function. invoke resolves DriverApi.ProfileApi with one keyed d call on the result of scope.c()
 * and hands it to the constructor.
 */
package di

import app.driver2.DriverApi
import eh.j
import fleets.IsDriverHasPrivateFleetUseCase
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class IsDriverHasPrivateFleetUseCaseProvider : (j) -> IsDriverHasPrivateFleetUseCase {
    override fun invoke(scope: j): IsDriverHasPrivateFleetUseCase {
        val container = scope.c()
        val profileApiKey = d_2(
            r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()),
            DriverApi.ProfileApi::class.java
        )
        val profileApi: DriverApi.ProfileApi = container.d(profileApiKey, null)
        return IsDriverHasPrivateFleetUseCase(profileApi)
    }
}
