/*
 * Fixes DeviceInfoProvider, passed seventh to the settings view model.
 */
package app.courier.di

import app.platform.DeviceInfoProvider
import gh.TypeReference

class SettingsTokenG : TypeReference<DeviceInfoProvider>()
