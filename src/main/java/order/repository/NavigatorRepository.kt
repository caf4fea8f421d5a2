/*
 * Passes the locale and the chosen navigation app through to the sound service, adding no state of
 * its own.
 */
package order.repository

import app.datasource.HostDependencies
import app.navigation4.NavigationApp
import app.driver2.DriverApi.NavigatorApi
import kotlinx.coroutines.CoroutineDispatcher

class NavigatorRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), NavigatorApi {

    override fun setLocale(localeCode: String) {
        getSoundService().setPushToken(localeCode)
    }

    override fun getLocale(): String {
        return getSoundService().getDeviceId()
    }

    override suspend fun navigate(navigator: NavigationApp) {
        getSoundService().setNavigationTarget(navigator)
    }

    override suspend fun getNavigator(): NavigationApp {
        // Falls back to NONE when no navigation target has been stored.
        return getSoundService().getNavigationTarget() ?: NavigationApp.NONE
    }
}
