/*
 * Stores the flag via localDataProvider, then forwards the same flag to
 * updateSupportSendMessageViber.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption10Continuation(enabled: Boolean) {
    localDataProvider.setMessageBadgeShown(enabled)
    firebaseCase.updateSupportSendMessageViber(enabled)
}
