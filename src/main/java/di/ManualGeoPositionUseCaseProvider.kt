/*
 * Provides ManualGeoPositionUseCase as a (j) -> ManualGeoPositionUseCase function. invoke resolves
 * DriverApi.LocationApi and then TimeProvider, each through its own scope.c() call and key, and
 * passes them to the constructor in that order.
 */
package di

import app.driver2.DriverApi
import app.platform.TimeProvider
import app.usecase2.ManualGeoPositionUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class ManualGeoPositionUseCaseProvider : (j) -> ManualGeoPositionUseCase {
    override fun invoke(scope: j): ManualGeoPositionUseCase {
        val container = scope.c()
        val locationApiKey = d_2(
            r_2.d(object : o_2<DriverApi.LocationApi>() {}.a()),
            DriverApi.LocationApi::class.java
        )
        val locationApi: DriverApi.LocationApi = container.d(locationApiKey, null)
        // The second lookup calls scope.c() again rather than reusing container.
        val container2 = scope.c()
        val timeProviderKey = d_2(
            r_2.d(object : o_2<TimeProvider>() {}.a()),
            TimeProvider::class.java
        )
        val timeProvider: TimeProvider = container2.d(timeProviderKey, null)
        return ManualGeoPositionUseCase(locationApi, timeProvider)
    }
}
