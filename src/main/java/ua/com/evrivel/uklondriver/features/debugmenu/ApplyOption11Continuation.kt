/*
 * Writes the flag with setTermsAccepted first, then passes it to updateSupportSendMessageTelegram.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption11Continuation(enabled: Boolean) {
    localDataProvider.setTermsAccepted(enabled)
    firebaseCase.updateSupportSendMessageTelegram(enabled)
}
