/*
 * Writes the given integer theme code under the theme key of the preferences edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetThemeCodeBlock(private val themeCode: Int) {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.themeCodeKey, themeCode)
    }
}
