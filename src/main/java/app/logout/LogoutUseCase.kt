package app.logout

import android.content.Context
import app.clear.ClearData
import app.driver2.ScreenView
import app.settings.SettingsStore
import app.ui3.Launcher
import app.ui3.ServiceController
import session.AuthRepository

/**
 * Logs out by clearing local data, stopping the service and then
 * restarting the app or opening the lock screen.
 */
class LogoutUseCase(
    private val clearDataUseCase: ClearData,
    private val app: Context,
    private val brarotroProvider: ScreenView,
    private val localDataProvider: SettingsStore
) : AuthRepository {

    /**
     * After the system restarted the service: restarts the app with no action and without showing
     * loading first. Data is cleared and the service stopped before the relaunch.
     */
    override suspend fun refreshSession() {
        clearDataUseCase.clearProfileData()
        ServiceController.stopNetService(app)
        Launcher.restartApp(app)
    }

    /**
     * Logs out of messaging before clearing, and passes action on to the restarted app.
     */
    override suspend fun logout(action: String?) {
        brarotroProvider.logout()
        clearDataUseCase.clearProfileData()
        ServiceController.stopNetService(app)
        Launcher.restartApp(app, action = action)
    }

    /**
     * The only path that resets the overlay-shown flag. It neither restarts the app nor opens the
     * lock screen.
     */
    override suspend fun clearSession() {
        localDataProvider.setOverlayShown(false)
        clearDataUseCase.clearProfileData()
        ServiceController.stopNetService(app)
    }

    /** Logs out to the lock (start) screen. */
    override suspend fun getSessionStatus() {
        clearDataUseCase.clearProfileData()
        ServiceController.stopNetService(app)
        Launcher.showLockScreen(app)
    }
}
