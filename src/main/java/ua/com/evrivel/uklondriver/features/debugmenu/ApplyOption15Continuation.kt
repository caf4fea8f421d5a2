/*
 * Stores the flag via setReviewEnabled, then sends the same value to updateBearingFromCoordinate.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption15Continuation(enabled: Boolean) {
    localDataProvider.setReviewEnabled(enabled)
    firebaseCase.updateBearingFromCoordinate(enabled)
}
