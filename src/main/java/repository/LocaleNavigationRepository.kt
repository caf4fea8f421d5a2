package repository

import androidx.appcompat.app.AppCompatDelegate
import app.datasource.HostDependencies
import app.driver2.DriverApi
import app.locale.LocaleManager
import app.navigation4.NavigationApp
import kotlinx.coroutines.CoroutineDispatcher
import order.repository.BaseRepository
import java.util.Locale

/** The app's locale (kept by AppCompat) and the chosen navigation app (kept in the settings store). */
class LocaleNavigationRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.NavigatorApi {

    override fun setLocale(localeCode: String) = LocaleManager.setAppLocale(localeCode)

    /** The first application locale, or the system's language when the app has none of its own. */
    override fun getLocale(): String =
        AppCompatDelegate.getApplicationLocales()[0]?.language ?: Locale.getDefault().language

    override suspend fun navigate(navigator: NavigationApp) = soundService.setNavigationTarget(navigator)

    override suspend fun getNavigator(): NavigationApp = soundService.getNavigationTarget() ?: NavigationApp.NONE
}
