/*
 * Saves the flag through setBalanceHidden, then sends it to firebaseCase's courier-data hiding
 * update.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask21(enabled: Boolean) {
    localDataProvider.setBalanceHidden(enabled)
    firebaseCase.updateShouldHideSomeCourierData(enabled)
}
