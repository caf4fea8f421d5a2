/*
 * Returns whatever navigation app the navigator API reports, passing the suspend call straight
 * through.
 */
package settings

import app.driver2.DriverApi
import app.navigation4.NavigationApp

class GetSettingsNavigatorUseCase(private val navigatorApi: DriverApi.NavigatorApi) {

    suspend fun resolveNavigator(): NavigationApp {
        return navigatorApi.getNavigator()
    }
}
