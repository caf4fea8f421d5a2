/*
 * Sets the locale through NavigatorApi first, then on the profile using Locale2's id for the code;
 * if the first call throws, the profile is not updated.
 */
package profile

import app.domain.Locale2
import app.driver2.DriverApi

class SetLocaleUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
    private val settingsSection: DriverApi.NavigatorApi,
) {
    suspend fun setLocale(localeCode: String) {
        settingsSection.setLocale(localeCode)
        profileInfoSection.updateProfileLocale(
            Locale2.fromCode(localeCode).id
        )
    }
}
