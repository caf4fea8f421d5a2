/*
 * Saves the flag through setRestricted, then sends it to firebaseCase's screen-capture restriction
 * update.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask20(enabled: Boolean) {
    localDataProvider.setRestricted(enabled)
    firebaseCase.updateIsScreenCaptureRestricted(enabled)
}
