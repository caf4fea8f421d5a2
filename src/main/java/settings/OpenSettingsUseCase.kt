package settings

import app.driver2.DriverApi
import app.navigation4.NavigationApp

/**
 * Opens the settings section for a navigator chosen by the caller.
 */
class OpenSettingsUseCase(private val settingsSection: DriverApi.NavigatorApi) {

    /**
     * Forwards the navigator unchanged to the section.
     */
    suspend fun navigate(navigator: NavigationApp) {
        settingsSection.navigate(navigator)
    }
}
