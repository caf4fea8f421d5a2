/*
 * Picks the base URL by build type. Debug or QA builds use the value from
 * SettingsStore.getCurrency, falling back to DEFAULT_LOCAL_HOST when it is null or empty. Other
 * builds return FirebaseCase's accountSettingValue.
 */
package app.urls

import app.settings.SettingsStore
import firebase.FirebaseCase

class GetBaseUrlUseCase(
    private val isDebugOrQaBuild: Boolean,
    private val localDataProvider: SettingsStore,
    private val firebaseCase: FirebaseCase,
) {

    suspend fun execute(): String {
        return if (isDebugOrQaBuild) {
            localDataProvider.getCurrency()
                ?.ifEmpty { DEFAULT_LOCAL_HOST } ?: DEFAULT_LOCAL_HOST
        } else {
            firebaseCase.accountSettingValue
        }
    }

    companion object {

        private const val DEFAULT_LOCAL_HOST = "https://staging.example"
    }
}
