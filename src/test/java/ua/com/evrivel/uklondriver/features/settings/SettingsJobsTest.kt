/*
 * Drives the settings screen, reached through the main screen's menu, to pick a navigator app and
 * checks the choice from start to finish. A package registered with the shadow package manager
 * makes Google Maps look present. The navigator row then opens a sheet that lists both navigators,
 * and tapping Google Maps must reach the SettingsStore taken from the application's Kodein
 * container. Only then is the settings list checked for the chosen name.
 */
package ua.com.evrivel.uklondriver.features.settings

import android.content.pm.PackageInfo
import app.navigation4.NavigationApp
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.mainScreen
import ua.com.evrivel.uklondriver.MoneyScreens.shown
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

/** The driver's settings, from the main screen's menu after a login against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsJobsTest : StandInStart.TestBase() {
    @Test
    fun theNavigatorChosenInTheSheetIsStoredAndShown() {
        val app = RuntimeEnvironment.getApplication()
        // Google Maps is on the device; the stand-in's resources list it and Waze, which is not.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = Navigator.GOOGLE_MAPS.packageName })
        val settings = fromMenu(mainScreen(), "Sidebar settings cell")
        tap(settings, app.getString(R.string.settings_navigator))
        val google = app.getString(Navigator.GOOGLE_MAPS.titleRes)
        // The sheet counts as open once the not-installed text is shown; the returned texts are
        // then searched for both navigator titles.
        val sheet = shown(settings, app.getString(R.string.not_installed))
        assertTrue(sheet.toString(), google in sheet && app.getString(Navigator.WAZE.titleRes) in sheet)
        tap(settings, google)
        val store = (app as DIAware).di.direct.instance<SettingsStore>()
        // The store may be written after the tap returns, so its target is polled, each read
        // blocking on the suspend getter, until it becomes Google Maps.
        assertTrue(StandInStart.waitUntil { runBlocking { store.getNavigationTarget() } == NavigationApp.GOOGLE_MAPS })
        // The settings list names the navigator chosen, and the sheet is gone.
        assertEquals(listOf(app.getString(R.string.settings_navigator), google), shown(settings, google).take(2))
    }
}
