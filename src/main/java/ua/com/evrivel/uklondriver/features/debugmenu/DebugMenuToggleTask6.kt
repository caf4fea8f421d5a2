/*
 * Saves the flag through setTutorialEnabled, then sends it to firebaseCase's
 * updateTicketRouteProlongation.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask6(enabled: Boolean) {
    localDataProvider.setTutorialEnabled(enabled)
    firebaseCase.updateTicketRouteProlongation(enabled)
}
