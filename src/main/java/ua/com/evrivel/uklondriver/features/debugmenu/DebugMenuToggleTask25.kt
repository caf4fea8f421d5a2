/*
 * Saves the flag through setCurrencyConverted, then sends the same value to firebaseCase's
 * updateModifyEtherProductTypeVisibilityEnabled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.DebugMenuToggleTask25(enabled: Boolean) {
    localDataProvider.setCurrencyConverted(enabled)
    firebaseCase.updateModifyEtherProductTypeVisibilityEnabled(enabled)
}
