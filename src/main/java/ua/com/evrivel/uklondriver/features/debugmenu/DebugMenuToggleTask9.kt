/*
 * Saves the flag through setRatingShown, then sends it to firebaseCase's updateCovid19Alert.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask9(enabled: Boolean) {
    localDataProvider.setRatingShown(enabled)
    firebaseCase.updateCovid19Alert(enabled)
}
