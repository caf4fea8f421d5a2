/*
 * Gives subclassing activities shared lifecycle behavior. onCreate creates a coroutine scope,
 * keeps the screen on, may log out after a system restart and starts screenshot tracking, and
 * onPostCreate lays a NotificationBroadcastView over the content. Each onResume, when
 * isRefreshOnResume is true, subscribes to the connection status flow and, after 300 ms,
 * resubscribes the overlay to notificationTypes. onPause and onDestroy undo this through
 * clearPendingCallbacks and job cancellation. A lost connection is shown only after a 5-second
 * timer, by tinting the status bar, optionally playing a sound and posting a ContextTextMessage,
 * while reconnecting cancels the timer and the message.
 */
package base.compose

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.WindowManager
import androidx.core.view.WindowCompat
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.dialog.ColoredDialogFragment
import app.locale.LokaliseManager
import app.mocklocation.ColorRes
import app.network.base.ProgressView
import app.notification.CancelNotificationRequest
import app.notification.NotificationCancelBase
import app.notification.TimedNotification
import app.notification2.NotificationBus
import app.notification2.NotificationView
import app.logging2.Logger2
import app.platform.SoundEffect
import app.platform.TrackingService
import app.resource.CoroutineUtils
import app.session.BaseSessionConnection
import app.sheet.ProgressDialogController
import app.sound.LoopingSoundPlayer
import app.theme2.FinanceTransactionText
import app.theme2.showErrorMessage
import app.ui2.CheckMarkStyle
import driver.navigation.AppNavigator
import driver.navigation.ToggleStore
import feedback.ScreenCaptureObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import messages.ActionLabelMessage
import messages.BundledMessage
import messages.ContextTextMessage
import messages.DescriptionMessage
import messages.MainTextMessage
import messages.ResourceTextMessage
import messages.TitleMessage
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import session.AuthRepository
import ua.com.evrivel.core.notification.NotificationBroadcastView

abstract class BaseComposeActivity : AppCompatActivity(), ProgressView, DIAware {
    /**
     * When true, onCreate skips the service-restart check, so no analytics event, session refresh
     * or finish happens.
     */
    protected open val isLogoutPending: Boolean get() = false
    /**
     * When false, onResume does nothing beyond super, so neither the connection subscription nor
     * the notification refresh runs.
     */
    protected open val isRefreshOnResume: Boolean = true
    protected open val isConnectionCheckEnabled: Boolean = true
    /**
     * Empty disables screenshot tracking entirely; otherwise it is sent as the "screen" parameter
     * of the screenshot event.
     */
    protected open val screenName: String = ""

    /** A screen that draws under the system bars; the window then stops fitting them. */
    protected open val fullscreen: Boolean = false

    /**
     * The event classes the overlay subscribes to on each refresh; override to change which
     * notifications this screen shows.
     */
    protected open val notificationTypes: List<Class<out NotificationBroadcastView.Event>> = listOf(
        TitleMessage::class.java,
        NotificationCancelBase::class.java,
        ContextTextMessage::class.java,
        BundledMessage::class.java,
        DescriptionMessage::class.java,
        MainTextMessage::class.java,
        ResourceTextMessage::class.java,
        ActionLabelMessage::class.java
    )

    /**
     * Holds the last emitted isConnected value despite its name, and starts false, so the first
     * disconnected emission plays no sound.
     */
    private var connectionLost = false
    /**
     * Created on first show and reused afterwards; hideProgress only dismisses it, and only
     * onDestroy drops the reference.
     */
    private var loadingIndicator: ProgressDialogController? = null
    private var dialogFragment: ColoredDialogFragment? = null
    private var connectionLostTimer: CountDownTimer? = null
    private var connectionStateJob: Job? = null
    /**
     * Only carries the delayed notification refresh; clearPendingCallbacks removes every pending
     * callback at once.
     */
    private val handler = Handler()
    override val di: DI by closestDI()

    private val connectionManagerProvider: BaseSessionConnection by instance()
    private val appStateProvider: ToggleStore by instance()
    private val evrivelAnalyticsSection: TrackingService by instance()
    private val logoutUseCase: AuthRepository by instance()
    private val playSoundUseCase: LoopingSoundPlayer by instance()

    protected val mainDispatcher: CoroutineDispatcher by instance(tag = "main")
    protected val launcherProvider: AppNavigator by instance()
    protected val notificationClickHandler: AppNavigator get() = launcherProvider
    protected lateinit var broadcastView: NotificationBroadcastView
    protected val notificator: NotificationBus by instance()

    /**
     * Created in onCreate before handleServiceRestart, which launches into it; cancelled in
     * onDestroy, which stops all work launched by this class.
     */
    private var lifecycleScope: CoroutineScope? = null
        private set

    /**
     * Lazy so the observer is built only when screenshot tracking is actually started or stopped.
     */
    private val permissionHelper by lazy { ScreenCaptureObserver(this) { trackScreenshot(screenName) } }

    override fun attachBaseContext(newBase: Context) {
        // Every resource lookup of this activity goes through the context returned by
        // LokaliseManager.wrapContext.
        super.attachBaseContext(LokaliseManager.wrapContext(newBase))
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.logVerbose("onCreate ->${this.javaClass.name}")
        super.onCreate(savedInstanceState)
        // Must come before handleServiceRestart, otherwise its launch on a null scope would
        // silently skip the logout.
        lifecycleScope = createLifecycleScope()
        // Keeps the display awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (fullscreen) WindowCompat.setDecorFitsSystemWindows(window, false)
        handleServiceRestart()
        startPermissionCheck()
    }

    @CallSuper
    override fun onDestroy() {
        Logger2.logVerbose("onDestroy ->${this.javaClass.name}")
        clearPendingCallbacks()
        connectionLostTimer?.cancel()
        stopPermissionCheck()
        loadingIndicator?.dismiss()
        loadingIndicator = null
        super.onDestroy()
        // Cancelled after super.onDestroy, so coroutines launched here stay alive through the rest
        // of the teardown.
        lifecycleScope?.cancel()
    }

    @CallSuper
    override fun onPause() {
        Logger2.logVerbose("onPause ->${this.javaClass.name}")
        // Removes a refresh still waiting in its 300 ms delay and drops the overlay subscriptions,
        // so a paused screen receives no notifications.
        clearPendingCallbacks()
        connectionStateJob?.cancel()
        connectionStateJob = null
        dialogFragment?.dismiss()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupBroadcastView()
    }

    @CallSuper
    override fun onResume() {
        Logger2.logVerbose("onResume ->${this.javaClass.name}")
        super.onResume()
        if (!isRefreshOnResume) return
        if (isConnectionCheckEnabled) subscribeOnConnectionState()
        // The delay is undone if onPause comes first; refreshNotifications then clears and
        // resubscribes, so repeated resumes do not stack subscriptions.
        handler.postDelayed({ refreshNotifications() }, 300)
    }

    @CallSuper
    override fun onStart() {
        Logger2.logVerbose("onStart ->${this.javaClass.name}")
        super.onStart()
    }

    @CallSuper
    override fun onStop() {
        Logger2.logVerbose("onStop ->${this.javaClass.name}")
        // By onStop the state may already be saved, where a plain dismiss would throw; onPause,
        // which runs earlier, uses dismiss.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        super.onStop()
    }

    /**
     * Registered without a lifecycle owner, so the callback stays active until the activity is
     * gone; callbacks added later take precedence.
     */
    protected fun addBackCallback(isEnabled: Boolean = true, onBackPressed: () -> Unit) {
        onBackPressedDispatcher.addCallback(
            BackPressedCallback(isEnabled, onBackPressed)
        )
    }

    protected fun addBackCallbackWithDefaults(onBackPressed: () -> Unit) = addBackCallback(onBackPressed = onBackPressed)

    private class BackPressedCallback(
        enabled: Boolean,
        val onBack: () -> Unit
    ) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBack()
        }
    }

    /**
     * True calls ProgressView's parameterless showProgress, false hides the indicator.
     */
    fun showProgress(isProgress: Boolean) = if (isProgress) showProgress() else hideProgress()

    override fun showProgress(type: CheckMarkStyle, visible: Boolean, isCancelable: Boolean) {
        // A finishing activity cannot host a new dialog, so the request is dropped.
        if (isFinishing) return
        if (visible) {
            loadingIndicator = (loadingIndicator ?: ProgressDialogController(this))
                .also { it.show(type, isCancelable) }
        } else {
            hideProgress()
        }
    }

    override fun showError() {
        showErrorMessage(this)
    }

    open fun showShortToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    open fun showLongToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }


    protected open fun createLifecycleScope(): CoroutineScope {
        return CoroutineUtils.createScope(this, mainDispatcher)
    }

    private fun handleServiceRestart() {
        // The restart path runs only when the toggle store reports disabled and no logout is
        // pending; the event is tagged as a soft logout.
        if (appStateProvider.isEnabled() || isLogoutPending) return

        val bundle = hashMapOf("logout_type" to "soft")
        evrivelAnalyticsSection.trackEventWithParams(
            "ServiceWasRestartedBySystem",
            bundle
        )

        lifecycleScope?.launch {
            // Finishes only after refreshSession returns; if the scope is cancelled first, the
            // activity stays open.
            logoutUseCase.refreshSession()
            finish()
        }
    }

    private fun trackScreenshot(screen: String) {
        evrivelAnalyticsSection.trackEventWithParams(
            "screenshot_driver",
            mapOf("screen" to screen)
        )
    }

    private fun startPermissionCheck() {
        // Screenshot observation is used only on API 34 and later, and only for screens with a
        // name; stopPermissionCheck mirrors the same condition.
        if (screenName.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionHelper.observe(this)
        }
    }

    private fun stopPermissionCheck() {
        if (screenName.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionHelper.stopObserving(this)
        }
    }

    private fun setupBroadcastView() {
        broadcastView = NotificationBroadcastView(this)
        // Added on top of the content set in onCreate and sized to match the parent in both
        // directions, so notifications overlay the whole screen.
        addContentView(broadcastView, FrameLayout.LayoutParams(-1, -1))

        broadcastView.actionListener = object : NotificationBroadcastView.Listener {
            override fun onNotificationClick(notification: TimedNotification) {
                // Only BundledMessage clicks navigate; the overlay is then cleared, and every
                // other notification callback is a no-op.
                if (notification is BundledMessage) {
                    launcherProvider.openScreen(this@BaseComposeActivity, notification)
                    broadcastView.clearNotifications()
                }
            }
            override fun onSecondaryAction(notification: NotificationView) {}
            override fun onNotificationDismissed(notification: TimedNotification) {}
            override fun onPrimaryAction(notification: NotificationView) {}
        }
    }

    private fun showConnectionLost(showIndicator: Boolean) {
        // Marks the lost state by colour; the sound plays only when showIndicator is true, while
        // the banner is always posted.
        window.statusBarColor = ResourcesCompat.getColor(resources, ColorRes.connectionLostStatusBar, null)
        if (showIndicator) {
            lifecycleScope?.launch { playSoundUseCase.play(SoundEffect.SOUND_RECONNECT) }
        }
        notificator.post(ContextTextMessage(this@BaseComposeActivity))
    }

    private fun showConnectionRestored() {
        window.statusBarColor = FinanceTransactionText.getCompatColor(this)
        // Removes any ContextTextMessage posted by showConnectionLost and restores the normal
        // status bar colour.
        notificator.post(CancelNotificationRequest(ContextTextMessage::class.java))
    }

    private fun startConnectionLostTimer(showIndicator: Boolean) {
        connectionLostTimer?.cancel()
        // A single 5000 ms interval makes onFinish fire once after 5 s; a reconnect inside that
        // window cancels it, so brief drops never show.
        connectionLostTimer = object : CountDownTimer(5000, 5000) {
            override fun onTick(millisUntilFinished: Long) {
                // empty tick.
            }

            override fun onFinish() {
                showConnectionLost(showIndicator)
            }
        }.also(CountDownTimer::start)
    }

    private fun subscribeOnConnectionState() {
        connectionStateJob?.cancel()
        connectionStateJob = lifecycleScope?.launch {
            connectionManagerProvider.getConnectionStatus().collectLatest { isConnected ->
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (isConnected) {
                    connectionLostTimer?.cancel()
                    showConnectionRestored()
                } else {
                    // the sound is played only when the previous state was connected
                    startConnectionLostTimer(showIndicator = isConnected != connectionLost)
                }
                connectionLost = isConnected
            }
        }
    }

    private fun refreshNotifications() {
        clearPendingCallbacks()
        broadcastView.subscribeToEvents(notificationTypes)
    }

    private fun clearPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
        // Guarded because the view exists only after onPostCreate, while onPause or onDestroy can
        // run on an activity finished in onCreate.
        if (::broadcastView.isInitialized) broadcastView.clearSubscriptions()
    }

    override fun hideProgress() {
        loadingIndicator?.dismiss()
    }
}
