/*
 * Writes the flag through setCameraEnabled, then passes it on to updateCardIoFeatureEnabled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption14Continuation(enabled: Boolean) {
    localDataProvider.setCameraEnabled(enabled)
    firebaseCase.updateCardIoFeatureEnabled(enabled)
}
