/*
 * Saves the flag through setClientInfoEnabled, then sends it to firebaseCase's delivery-order
 * client-info update.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask23(enabled: Boolean) {
    localDataProvider.setClientInfoEnabled(enabled)
    firebaseCase.updateDeliveryOrderClientInfoEnabled(enabled)
}
