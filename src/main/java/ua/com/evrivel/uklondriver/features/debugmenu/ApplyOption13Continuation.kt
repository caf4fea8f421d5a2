/*
 * Records the flag with setSplashEnabled, then forwards it to updateIdleBtnSyncWithDeviceTime on
 * firebaseCase.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

internal suspend fun DebugMenuActivity.ApplyOption13Continuation(enabled: Boolean) {
    localDataProvider.setSplashEnabled(enabled)
    firebaseCase.updateIdleBtnSyncWithDeviceTime(enabled)
}
