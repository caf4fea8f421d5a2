/*
 * Saves the flag through setNewsEnabled, then sends it to firebaseCase's
 * updateTicketRouteComplaint.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask7(enabled: Boolean) {
    localDataProvider.setNewsEnabled(enabled)
    firebaseCase.updateTicketRouteComplaint(enabled)
}
