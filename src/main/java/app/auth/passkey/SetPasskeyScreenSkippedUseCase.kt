/*
 * Stores the skip flag as the promo-shown setting in the settings store.
 */
package app.auth.passkey

import app.settings.SettingsStore

class SetPasskeyScreenSkippedUseCase(
    private val localDataProvider: SettingsStore
) {
    suspend fun execute(skip: Boolean) {
        localDataProvider.setPromoShown(skip)
    }
}
