/*
 * Turns the locale code stored in navigator settings into a Locale2.
 */
package app.usecase2

import app.domain.Locale2
import app.driver2.DriverApi

class SettingsLocaleProvider(
    private val settingsSection: DriverApi.NavigatorApi
) {
    fun getLocale(): Locale2 = Locale2.fromCode(settingsSection.getLocale())
}
