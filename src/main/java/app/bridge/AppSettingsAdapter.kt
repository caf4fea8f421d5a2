package app.bridge

import driver.navigation.ToggleStore
import ua.com.evrivel.uklondriver.App

class AppSettingsAdapter : ToggleStore {

    /**
     * Reads and writes the global App.loggedIn, which the login screens and the launcher set, and
     * keeps no state of its own.
     */
    override fun isEnabled(): Boolean = App.loggedIn

    override fun setEnabled(enabled: Boolean) {
        App.setLoggedIn(enabled)
    }
}
