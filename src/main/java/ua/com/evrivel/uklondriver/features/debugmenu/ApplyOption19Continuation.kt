/*
 * Stores the flag via setPushEnabled, then forwards it to updateNewYearsAnimationEnabled on
 * firebaseCase.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption19Continuation(enabled: Boolean) {
    localDataProvider.setPushEnabled(enabled)
    firebaseCase.updateNewYearsAnimationEnabled(enabled)
}
