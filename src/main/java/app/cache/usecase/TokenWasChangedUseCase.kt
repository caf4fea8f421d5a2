/*
 * Saves a newly issued access token to settings storage, then logs the change through the
 * platform's error logger.
 */
package app.cache.usecase

import app.settings.SettingsStore
import app.auth.AccessToken
import app.util.DevicePlatform

class TokenWasChangedUseCase(
    private val localDataProvider: SettingsStore,
    private val platform: DevicePlatform
) {
    suspend fun execute(token: AccessToken) {
        localDataProvider.setAuthToken(token)
        platform.logError("Access token was updated")
    }
}
