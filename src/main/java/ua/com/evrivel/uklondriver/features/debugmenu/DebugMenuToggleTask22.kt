/*
 * Saves the flag through setSensitiveDataHidden, then sends it to firebaseCase's profile-data
 * hiding update.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask22(enabled: Boolean) {
    localDataProvider.setSensitiveDataHidden(enabled)
    firebaseCase.updateHideSensitiveProfileData(enabled)
}
