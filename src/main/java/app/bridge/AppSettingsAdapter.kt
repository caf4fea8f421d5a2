package app.bridge

import driver.navigation.Toggleable
import ua.com.evrivel.uklondriver.App

class AppSettingsAdapter : Toggleable {

    /**
     * Reads and writes the global App.debugMode and keeps no state of its own.
     */
    override var isEnabled: Boolean
        get() = App.debugMode
        set(value) {
            App.debugMode = value
        }
}
