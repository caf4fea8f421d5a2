/*
 * Keeps a session connection, location updates and network-state analytics running while a
 * coroutine scope is attached, and switches the floating panels as the app moves between
 * foreground and background. onAttach stores the scope first, then connects the session, starts
 * location and launches the collectors. onDetach undoes this and clears the scope. Every coroutine
 * is started through requireScope, so the subscribe methods and onStopped work only between
 * onAttach and onDetach. Subclasses supply showMessage and must call super from the lifecycle
 * overrides.
 */
package app.background

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.annotation.CallSuper
import app.country.CountryProvider
import app.dialog.ColoredDialogFragment.ColorSchema
import app.events3.EventFlowHolder
import app.locale.getStringSafe
import app.mocklocation.MockLocationLifecycleObserver
import app.mocklocation.StringRes
import app.platform.LocationSource
import app.platform.SoundPlayer
import app.platform.TrackingService
import app.session.BaseSessionConnection
import app.session.LoginType
import app.session.SessionTerminationReason
import app.settings.SettingsStore
import app.sound.LoopingSoundPlayer
import app.sound.SoundStopper
import app.ui.callbacks.ConfigAwareComponent
import driver.navigation.AppNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import orderpanel.OrderPanel
import orderpanel.OrderStateView
import orderpanel.PanelLifecycle
import overlay.DrawOverlaysPermissionsUseCase
import session.AuthRepository
import ua.com.evrivel.uklondriver.R

abstract class EvrivelBaseBackgroundSubscriber(protected val context: Context) : DIAware, ConfigAwareComponent, MockLocationLifecycleObserver.LocationListener {
    /**
     * The container is looked up from the given context, and each `by instance` field below is
     * resolved on first access, not at construction.
     */
    override val di: DI by closestDI(context)
    protected val ioDispatcher by instance<CoroutineDispatcher>(tag = "io")
    protected val appLifecycleObserver by instance<MockLocationLifecycleObserver>()
    protected val locationProvider by instance<LocationSource>()
    protected val localDataProvider by instance<SettingsStore>()
    protected val launcherProvider by instance<AppNavigator>()
    protected val floatingWidgetController by instance<PanelLifecycle>()
    protected val floatingWidgetOfferOrder by instance<OrderPanel>()
    protected val floatingWidgetStatusChange by instance<OrderStateView>()
    protected val evrivelAnalyticsSection by instance<TrackingService>()
    protected val playSoundUseCase by instance<LoopingSoundPlayer>()
    protected val stopSoundsUseCase by instance<SoundStopper>()
    protected val soundManager by instance<SoundPlayer>()
    protected val drawOverlaysPermissionsUseCase by instance<DrawOverlaysPermissionsUseCase>()
    private val logoutUseCase by instance<AuthRepository>()
    private val logoutRepository by instance<EventFlowHolder>()
    private val connectionManagerProvider by instance<BaseSessionConnection>()
    private val activityAliasProvider by instance<CountryProvider>()
    /**
     * Unlike the injected fields, this is fetched eagerly in the constructor, so the context must
     * already provide the system service.
     */
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Lazy, so the alias intent is built once on the first tcpAction call and then reused.
     */
    private val launchIntent: Intent by lazy {
        launcherProvider.createActivityAliasIntent(context, activityAliasProvider)
    }

    /**
     * Registered as the controller's close listener in onStopped, so closing the panel in the
     * background reopens the app through the launch intent.
     */
    protected val tcpAction: () -> Unit = { launcherProvider.startIntent(context, launchIntent) }

    /**
     * Non-null only between onAttach and onDetach.
     */
    private var scope: CoroutineScope? = null

    /**
     * Whether the app is in the background: set by onStopped, cleared by onStarted.
     */
    protected var isInBackground: Boolean = false
        private set
    /**
     * Holds only the TCP-status collector, so it can be restarted and cancelled on its own.
     */
    private var job: Job? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Throws IllegalStateException when called before onAttach or after onDetach.
     */
    protected fun requireScope(): CoroutineScope = scope ?: error("Scope is null")

    private fun registerNetworkCallback() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // A capability change logs connected or lost depending on whether INTERNET is still
        // present, and onLost always logs lost.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    evrivelAnalyticsSection.trackEventWithParams(
                        "devlog_network_state_event",
                        mapOf("event_type" to "internet_connected")
                    )
                } else {
                    evrivelAnalyticsSection.trackEventWithParams(
                        "devlog_network_state_event",
                        mapOf("event_type" to "internet_lost")
                    )
                }
            }

            override fun onLost(network: Network) {
                evrivelAnalyticsSection.trackEventWithParams(
                    "devlog_network_state_event",
                    mapOf("event_type" to "internet_lost")
                )
            }
        }

        connectivityManager.registerNetworkCallback(request, callback)
        // Kept so that unsubscribeAll can unregister the same callback instance.
        networkCallback = callback
    }

    /**
     * The first collector passes each event's action to logout. The second reacts to login types,
     * and collectLatest cancels a still-running handler when a newer login event arrives.
     */
    private fun subscribeLogout() {
        requireScope().launch {
            logoutRepository.events.collect {
                logoutUseCase.logout(it.action)
            }
        }
        requireScope().launch {
            connectionManagerProvider.getLoginEvents().collectLatest {
                when (it) {
                    // NEW_LOGIN logs out with a fixed reason string, USER_BLOCKED logs out with no
                    // argument, FAST_LOGIN only queries the session status, and any other value is
                    // ignored.
                    LoginType.NEW_LOGIN -> logoutUseCase.logout("logout_by_device_connected_on_other_gateway")
                    LoginType.USER_BLOCKED -> logoutUseCase.logout()
                    LoginType.FAST_LOGIN -> logoutUseCase.getSessionStatus()
                    else -> Unit
                }
            }

        }
    }

    private fun subscribeAll() {
        subscribeTcpConnectionState()
        registerNetworkCallback()
    }

    private fun subscribeTcpConnectionState() {
        // Cancelling first means a second call replaces the old collector instead of adding one,
        // so no status change is logged twice.
        job?.cancel()

        job = requireScope().launch {
            connectionManagerProvider.getConnectionStatus().collect { isConnected ->
                val eventType = if (isConnected) {
                    "tcp_connected"
                } else {
                    "tcp_lost"
                }

                evrivelAnalyticsSection.trackEventWithParams(
                    "devlog_network_state_event",
                    mapOf("event_type" to eventType)
                )
            }
        }
    }

    /**
     * Only the network callback and the TCP job are undone here. The collectors from
     * subscribeLogout and subscribeTcpErrorMessage are not tracked and run until the attached
     * scope itself ends.
     */
    private fun unsubscribeAll() {
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
        }

        job?.cancel()
        job = null
    }

    protected fun isOverlayPermissionGranted(): Boolean = drawOverlaysPermissionsUseCase.canDrawOverlays()

    abstract fun showMessage(title: String, message: String? = null, colorSchema: ColorSchema, isCancellable: Boolean = true)

    /**
     * Returns true only when isUpdateRequired is true and the overlay permission is granted. When
     * the setting is false, the permission is not checked at all.
     */
    protected suspend fun isQuickAccessEnabled(): Boolean = if (localDataProvider.isUpdateRequired()) isOverlayPermissionGranted() else false

    @CallSuper
    override fun onAttach(scope: CoroutineScope) {
        // The scope must be set before the subscribe calls below, because each of them goes
        // through requireScope.
        this.scope = scope
        appLifecycleObserver.setListener(this@EvrivelBaseBackgroundSubscriber)
        // Paired with onDetach. Attaching connects the session and starts location updates, and
        // detaching disconnects and stops them.
        connectionManagerProvider.connect()
        startWidget()
        subscribeLogout()
        subscribeTcpErrorMessage()
        subscribeAll()
    }

    @CallSuper
    override fun onDetach() {
        // Location is stopped and subscriptions are removed before disconnecting. The panels are
        // then reset to the same state onStarted leaves, and the scope is cleared last.
        stopWidget()
        unsubscribeAll()
        appLifecycleObserver.setListener(null)
        connectionManagerProvider.disconnect()
        floatingWidgetController.show()
        floatingWidgetOfferOrder.hide()
        floatingWidgetStatusChange.hide()
        scope = null
    }

    @CallSuper
    override fun onStarted() {
        // In the foreground the controller panel is shown and both order panels are hidden.
        isInBackground = false
        floatingWidgetController.show()
        floatingWidgetOfferOrder.hide()
        floatingWidgetStatusChange.hide()
    }

    @CallSuper
    override fun onStopped() {
        isInBackground = true
        // Launched because isQuickAccessEnabled suspends. It needs an attached scope, so onStopped
        // after onDetach throws.
        requireScope().launch {
            if (isQuickAccessEnabled()) {
                // The close listener is set only when quick access is enabled. Otherwise any
                // listener set earlier is left untouched.
                floatingWidgetController.setCloseListener(tcpAction)
            }
        }
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The change is forwarded to all three panels so each can re-layout.
        floatingWidgetController.onConfigurationChanged(newConfig)
        floatingWidgetOfferOrder.onConfigurationChanged(newConfig)
        floatingWidgetStatusChange.onConfigurationChanged(newConfig)
    }

    private fun startWidget() {
        locationProvider.start()
    }

    private fun stopWidget() {
        locationProvider.stop()
    }

    private fun subscribeTcpErrorMessage() {
        requireScope().launch {
            connectionManagerProvider.getDisconnectReasons().collect {
                // The `when` covers both termination reasons, mapping each to a string resource.
                // The result is shown as a red, cancellable message with only a title.
                val errorMessage = when (it) {
                    SessionTerminationReason.USER_BLOCKED -> R.string.error_driver_blocked
                    SessionTerminationReason.SESSION_WAS_TERMINATED -> StringRes.sessionWasTerminated
                }
                showMessage(
                    getStringSafe(context, errorMessage),
                    colorSchema = ColorSchema.RED
                )
            }
        }
    }

}
