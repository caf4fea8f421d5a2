/*
 * Saves the flag with setLocationEnabled, then forwards it to updateKarmaAbsoluteValueEnabled on
 * firebaseCase.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption16Continuation(enabled: Boolean) {
    localDataProvider.setLocationEnabled(enabled)
    firebaseCase.updateKarmaAbsoluteValueEnabled(enabled)
}
