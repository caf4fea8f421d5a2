package app.bridge

import driver.navigation.Toggleable
import ua.com.evrivel.uklondriver.App

class AppSettingsAdapter : Toggleable {

    /**
     * Reads and writes the global App.debugMode and keeps no state of its own.
     */
    override fun isEnabled(): Boolean = App.debugMode

    override fun setEnabled(enabled: Boolean) {
        App.debugMode = enabled
    }
}
