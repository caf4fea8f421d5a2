package ua.com.evrivel.uklondriver.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.resource.createScope
import app.country.CountryProvider
import app.platform.TrackingService
import app.theme2.PendingIntentFlags
import app.ui.callbacks.ListenerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import locale.getStringSafe
import logging.Logger
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import driver.navigation.AppNavigator
import session.AuthRepository
import ua.com.evrivel.uklondriver.R

class NetService :
    Service(),
    DIAware {
    override val di: DI by closestDI()

    companion object

    @Suppress("InjectDispatcher")
    private val scope = createScope(Dispatchers.Main)

    private val activityAliasProvider: CountryProvider by instance()
    private val launcherProvider: AppNavigator by instance()
    private val evrivelBackgroundManager: ListenerHolder by instance()
    private val logoutUseCase: AuthRepository by instance()
    private val evrivelAnalyticsSection: TrackingService by instance()

    /**
     * This is lazy so the DI-backed providers are only read when the first notification is built.
     */
    private val launchIntent: Intent by lazy {
        launcherProvider.createActivityAliasIntent(this, activityAliasProvider)
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs once per service instance, so the foreground start and the listener start
        // happen once. Repeated start requests only reach onStartCommand.
        startNetService()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // NetService doesn't include logic based on possible restart from killed state, only foregrounds notification start.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The service forwards configuration changes so the listener can react without its own
        // registration.
        evrivelBackgroundManager.getListener()?.onConfigurationChanged(newConfig)
    }

    /**
     * The listener and the foreground state are stopped before the scope is cancelled. Coroutines
     * started through start(scope) are then cancelled with it.
     */
    override fun onDestroy() {
        stopNetService()
        scope.coroutineContext.cancel()
        super.onDestroy()
    }

    /**
     * Starts the NetService in foreground mode.
     *
     * 1. Foreground Notification: It calls [startForegroundNotification] to display a
     * persistent notification, which informs the user that the service is active.
     *
     * 2. Background Manager: It starts the listener of [ListenerHolder] in the
     * service's scope.
     */
    private fun startNetService() {
        // 1. Starts the system-level foreground service.
        startForegroundNotification()
        // 2. Runs the background manager in the service scope.
        evrivelBackgroundManager.getListener()?.onAttach(scope)
    }

    private fun stopNetService() {
        // Passing true also removes the notification posted under id 1337.
        stopForeground(true)
        evrivelBackgroundManager.getListener()?.onDetach()
    }

    /**
     * Builds the notification shown for [startForeground].
     */
    private fun buildForegroundNotification(): Notification {
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, launchIntent, PendingIntentFlags.defaultFlags())
        return NotificationCompat
            .Builder(this, getString(R.string.notification__net_service_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.black))
            .setContentTitle(getStringSafe(this, R.string.notification__live_zone_title))
            .setContentText(getStringSafe(baseContext, R.string.notification__live_zone_subtitle))
            .setContentIntent(pendingIntent)
            .setSilent(true)
            .setOngoing(true)
            .build()
    }

    private fun startForegroundNotification() {
        // This is launched in the scope so the suspend failure handlers can be called from the
        // catch block. The scope is cancelled in onDestroy.
        scope.launch {
            try {
                // From Q on, the location service type is passed explicitly. Older versions use
                // the overload without a type. Both branches use the same notification id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Ensure that the notification is displayed in the foreground via [startForeground].
                    ServiceCompat.startForeground(
                        this@NetService,
                        1337,
                        buildForegroundNotification(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    )
                } else {
                    startForeground(
                        1337,
                        buildForegroundNotification()
                    )
                }
            } catch (e: Exception) {
                // Both special cases require API 34 or higher. On older versions every failure
                // goes to logStartFailure and is rethrown. The not-allowed case is tested first;
                // it is the only branch that does not rethrow.
                when {
                    isForegroundStartNotAllowed(e) -> logoutOnForegroundStartNotAllowed()
                    isForegroundSecurityException(e) -> handleSecurityException(e)
                    else -> logStartFailure(e)
                }
            }
        }
    }

    /**
     * True if we're on Android 14+ and this is the ForegroundServiceStartNotAllowedException.
     */
    private fun isForegroundStartNotAllowed(e: Exception): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            e is ForegroundServiceStartNotAllowedException

    /**
     * True if we're on Android 14+ and this is a SecurityException.
     * Missing "android.permission.FOREGROUND_SERVICE_LOCATION" permission will trigger it.
     */
    private fun isForegroundSecurityException(e: Exception): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            e is SecurityException

    // Logs out when the foreground service is not allowed to start.
    private suspend fun logoutOnForegroundStartNotAllowed() {
        Logger.logWarning(
            "The App is not in a valid state to start foreground service (e.g. started from bg). " +
                "Doing logout ..."
        )
        evrivelAnalyticsSection.logInfo(
            "devlog_start_net_service_foreground_service_start_not_allowed_exception"
        )
        // The exception is not rethrown here: the logout stops this service and opens the lock
        // screen.
        logoutUseCase.getSessionStatus()
    }

    private suspend fun handleSecurityException(e: Exception) {
        Logger.logWarning(
            "App doesn't have the permission to start the foreground service " +
                "with the specified type in foregroundServiceType."
        )
        evrivelAnalyticsSection.logInfo("devlog_start_net_service_security_exception")
        logoutUseCase.getSessionStatus()
        // The exception is rethrown after logging and getSessionStatus, so it leaves the launched
        // coroutine.
        throw e
    }

    /**
     * This is not suspend, so it runs without suspending before the rethrow.
     */
    private fun logStartFailure(e: Exception) {
        Logger.logWarning("Start service undefined exception: $e")
        evrivelAnalyticsSection.trackEventWithParams(
            "devlog_start_net_service_undefined_exception",
            mapOf("value" to e)
        )
        throw e
    }
}
