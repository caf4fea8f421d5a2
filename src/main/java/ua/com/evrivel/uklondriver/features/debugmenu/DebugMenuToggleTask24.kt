/*
 * Saves the flag through setDeliveryCommentEnabled, then sends it to firebaseCase's
 * delivery-type-in-comment update.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask24(enabled: Boolean) {
    localDataProvider.setDeliveryCommentEnabled(enabled)
    firebaseCase.updateDeliveryTypeInCommentEnabled(enabled)
}
