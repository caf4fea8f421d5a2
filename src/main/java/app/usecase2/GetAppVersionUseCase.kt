/*
 * Maps the device locale code to a Locale2 id, passing an empty code when the locale is null.
 */
package app.usecase2

import app.domain.Locale2
import app.platform.DeviceInfoProvider

class GetAppVersionUseCase(
    private val appDataProvider: DeviceInfoProvider
) {
    fun getAppVersion(): Int = Locale2.getIdByCode(appDataProvider.getLocale().orEmpty())
}
