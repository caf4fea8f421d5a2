/*
 * Saves a new locale code in the navigator settings first, then sends the matching id to the
 * profile API.
 */
package app.usecase2

import app.domain.Locale2
import app.driver2.DriverApi

class UpdateLocaleUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val settingsSection: DriverApi.NavigatorApi
) {
    suspend fun updateLocale(localeCode: String) {
        settingsSection.setLocale(localeCode)
        profileInfoSection.setLocale(Locale2.getIdByCode(localeCode))
    }
}
