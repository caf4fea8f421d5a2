/*
 * Saves the flag through setMapEnabled, then sends it to firebaseCase's
 * updateTicketReportAccident.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask8(enabled: Boolean) {
    localDataProvider.setMapEnabled(enabled)
    firebaseCase.updateTicketReportAccident(enabled)
}
