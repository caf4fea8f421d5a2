/*
 * Saves the flag through setSoundEnabled, then hands the same value to
 * updateSupportSendMessageFacebookMessenger.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption12Continuation(enabled: Boolean) {
    localDataProvider.setSoundEnabled(enabled)
    firebaseCase.updateSupportSendMessageFacebookMessenger(enabled)
}
