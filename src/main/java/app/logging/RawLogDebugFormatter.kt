package app.logging

import app.driver.events.DriverListener
import app.platform.DeviceInfoProvider
import app.settings.SettingsStore
import com.google.gson.Gson

/** Debug-log formatter over the device info, the settings store and the analytics tracker. */
class RawLogDebugFormatter(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val gson: Gson,
    private val settingsStore: SettingsStore,
    private val driverListener: DriverListener,
)
