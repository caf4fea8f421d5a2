/*
 * Sets the flag on localDataProvider first, then the same-named setAnalyticsEnabled on
 * firebaseCase.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption18Continuation(enabled: Boolean) {
    localDataProvider.setAnalyticsEnabled(enabled)
    firebaseCase.setAnalyticsEnabled(enabled)
}
