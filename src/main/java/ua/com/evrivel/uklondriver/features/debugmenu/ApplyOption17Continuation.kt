/*
 * Writes the flag through setAdsEnabled, then passes the same value to updateIsRecaptchaEnabled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption17Continuation(enabled: Boolean) {
    localDataProvider.setAdsEnabled(enabled)
    firebaseCase.updateIsRecaptchaEnabled(enabled)
}
