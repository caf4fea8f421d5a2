/*
 * Gives every screen a shared activity base that wires in injected services, a coroutine scope for
 * the activity, and behaviour tied to the lifecycle. On create it reloads colour resources when
 * the UI mode has changed, applies night mode and keeps the screen on. It may also refresh the
 * session and finish. After onPostCreate a full-screen NotificationBroadcastView is laid over the
 * content. onResume subscribes to connection status and, 300 ms later, subscribes the overlay to
 * events; onPause and onDestroy clear both. A connection loss that lasts 5 seconds tints the
 * status bar and posts a notification, and reconnecting reverts both. Progress and message dialogs
 * are each held in one field, so a new one replaces the last.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MenuItem
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import app.session.BaseSessionConnection
import app.sheet.ProgressDialogController
import app.ui2.CheckMarkStyle
import app.settings.SettingsStore
import app.sound.LoopingSoundPlayer
import app.platform.ListenerHolder
import app.platform.SoundEffect
import app.platform.TrackingService
import app.network.base.ProgressView
import app.notification.CancelNotificationRequest
import app.notification.NotificationCancelBase
import app.notification.TimedNotification
import app.notification2.NotificationBus
import app.notification2.NotificationView
import app.dialog2.MessageDialogFragment
import app.dialog2.MessageDialogs
import app.theme2.ColorResolver
import app.theme2.ThemeManager
import app.theme2.resolveStatusBarColor
import app.theme2.showErrorMessage
import app.logging2.Logger2
import app.common.CountdownState
import app.util.AppSession
import app.locale.LokaliseManager
import app.resource.CoroutineUtils
import app.mocklocation.ColorRes2
import driver.navigation.AppNavigator
import driver.navigation.ToggleStore
import feedback.ScreenCaptureObserver
import messages.ActionLabelMessage
import messages.BundledMessage
import messages.CancelLabelMessage
import messages.ContextTextMessage
import messages.DescriptionMessage
import messages.DismissLabelMessage
import messages.MainTextMessage
import messages.ResourceTextMessage
import messages.TitleMessage
import session.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import lh.DialogStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import ua.com.evrivel.core.notification.NotificationBroadcastView

/**
 * The open properties below let a subclass turn off logout handling, locale wrapping or connection
 * monitoring, or narrow the notification events the overlay receives, without changing the
 * defaults here.
 */
@Suppress("UNUSED", "TooManyFunctions")
abstract class BaseActivity : AppCompatActivity(), ProgressView, DIAware {

    /**
     * Each `by instance()` property below is retrieved through this container when it is first
     * read.
     */
    override val di: DI by closestDI()

    /**
     * The "main"-tagged dispatcher is what createCoroutineScope builds the activity scope on.
     */
    protected val mainDispatcher: CoroutineDispatcher by instance(tag = "main")

    protected val launcherProvider: AppNavigator by instance()
    protected val appServiceProvider: ListenerHolder by instance()
    protected val appStateProvider: ToggleStore by instance()
    protected val connectionManagerProvider: BaseSessionConnection by instance()
    protected val notificator: NotificationBus by instance()
    private val localDataProvider: SettingsStore by instance()
    private val analyticsSection: TrackingService by instance()
    private val logoutUseCase: AuthRepository by instance()
    private val playSoundUseCase: LoopingSoundPlayer by instance()
    private val cacheResourcesResolver: ColorResolver by instance()

    protected open val isLogoutSkipped: Boolean get() = logoutSkipped
    protected open val isLocaleOverrideEnabled: Boolean get() = localeOverrideEnabled
    protected open val isConnectionMonitorEnabled: Boolean get() = monitorConnection
    protected open val isConnectionSubscriptionEnabled: Boolean get() = subscribeOnConnection
    protected open val notificationTypesList: List<Class<out NotificationBroadcastView.Event>> get() = notificationTypes
    /**
     * An empty screenName turns off screen-capture observation in both
     * requestNotificationPermission and cancelNotificationPermission; otherwise it is sent as the
     * "screen" parameter of the screenshot event.
     */
    protected open val screenName: String = ""

    /**
     * Holds the last connection value the collector saw, so a loss can be told apart from a
     * repeated loss.
     */
    private var dialogShowing = false
    private var dialogFragment: ProgressDialogController? = null
    private var currentDialog: MessageDialogFragment? = null
    private val localeOverrideEnabled = true
    private var logoutSkipped = false
    /**
     * Created in onCreate and cancelled after super.onDestroy. If createCoroutineScope returns
     * null, every `activityJob?.launch` in this class does nothing.
     */
    protected var activityJob: CoroutineScope? = null
        private set
    protected val activityScope: CoroutineScope? get() = activityJob
    private val subscribeOnConnection = true
    private val monitorConnection = true
    /**
     * At most one reconnect timer is pending; each new loss cancels the previous timer before
     * starting another.
     */
    private var reconnectTimer: CountDownTimer? = null
    private var connectionJob: Job? = null
    private val pendingRequestCode = -1

    /**
     * Default event classes for the overlay subscription. ContextTextMessage is also the event
     * posted and cancelled for connection loss.
     */
    private val notificationTypes: List<Class<out NotificationBroadcastView.Event>> = listOf(
        TitleMessage::class.java,
        NotificationCancelBase::class.java,
        ContextTextMessage::class.java,
        BundledMessage::class.java,
        DescriptionMessage::class.java,
        MainTextMessage::class.java,
        ResourceTextMessage::class.java,
        CancelLabelMessage::class.java,
        DismissLabelMessage::class.java,
        ActionLabelMessage::class.java
    )

    /**
     * Used only for the delayed broadcast check; stopBroadcastView removes every pending post on
     * it.
     */
    private val handler = Handler()
    /**
     * Lazy, so the observer is only built once requestNotificationPermission or
     * cancelNotificationPermission passes its check; each capture it reports becomes a screenshot
     * event with screenName.
     */
    private val notificationPermissionHelper by lazy {
        ScreenCaptureObserver(this) { reportScreenshot(screenName) }
    }
    /**
     * Assigned in onPostCreate. stopBroadcastView checks isInitialized because onPause or
     * onDestroy can run when it was never assigned.
     */
    protected lateinit var broadcastView: NotificationBroadcastView

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.logVerbose("onCreate ->" + javaClass.name)
        super.onCreate(savedInstanceState)
        // lengthLimit caches the last uiMode seen by any activity, so resources reload only when
        // it differs. For example, a day-to-night switch reloads once, and later activities in the
        // same mode skip the reload. Inside apply, `this` is CountdownState, hence
        // this@BaseActivity.
        CountdownState.apply {
            if (lengthLimit != resources.configuration.uiMode) {
                lengthLimit = resources.configuration.uiMode
                cacheResourcesResolver.loadResources(this@BaseActivity)
            }
        }
        // The scope must exist before the launches below and before handleServiceRestart, which
        // launches in it.
        activityJob = createCoroutineScope()
        activityJob?.launch {
            ThemeManager.setNightMode(localDataProvider.getVersionCode())
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        handleServiceRestart()
        requestNotificationPermission()
    }

    private fun handleServiceRestart() {
        // Runs only when the toggle store reports disabled and the subclass does not skip logout.
        // It tracks a soft-logout event, then finishes the activity after refreshSession returns
        // inside the activity scope.
        if (!appStateProvider.isEnabled() && !isLogoutSkipped) {
            analyticsSection.trackEventWithParams(
                "ServiceWasRestartedBySystem",
                hashMapOf("logout_type" to "soft")
            )
            activityJob?.launch {
                logoutUseCase.refreshSession()
                finish()
            }
        }
    }

    @CallSuper
    override fun onResume() {
        Logger2.logVerbose("onResume ->" + javaClass.name)
        super.onResume()
        // The connection subscription is optional, but the overlay check always runs when
        // monitoring is on, 300 ms after resume; onPause drops that post if it has not run yet.
        if (isConnectionMonitorEnabled) {
            if (isConnectionSubscriptionEnabled) {
                subscribeOnConnectionState()
            }
            handler.postDelayed({ startBroadcastCheck() }, 300)
        }
    }

    @CallSuper
    override fun onStart() {
        Logger2.logVerbose("onStart ->" + javaClass.name)
        super.onStart()
    }

    @CallSuper
    override fun onPause() {
        Logger2.logVerbose("onPause ->" + javaClass.name)
        // Clears overlay subscriptions and any pending check before pausing, so a paused activity
        // receives no overlay events.
        stopBroadcastView()
        currentDialog?.dismiss()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // addContentView appends to the existing content, so the overlay added here is layered
        // above whatever the subclass set during onCreate.
        initBroadcastView()
    }

    @CallSuper
    override fun onStop() {
        Logger2.logVerbose("onStop ->" + javaClass.name)
        // A plain dismiss after the state has been saved throws in the fragment library, hence the
        // state-loss variant. Nulling the field stops a later showMessageDialog from dismissing a
        // stale dialog.
        currentDialog?.dismissAllowingStateLoss()
        currentDialog = null
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        Logger2.logVerbose("onDestroy ->" + javaClass.name)
        stopBroadcastView()
        cancelNotificationPermission()
        dialogFragment?.dismiss()
        dialogFragment = null
        reconnectTimer?.cancel()
        super.onDestroy()
        // The scope is cancelled last, after super.onDestroy, so the teardown above runs while
        // coroutines can still finish.
        activityJob?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home triggers onBackNavigation, but the result still comes from super.
        if (item.itemId == android.R.id.home) {
            onBackNavigation()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subclasses override this to change both the toolbar navigation click and the home menu item.
     */
    protected open fun onBackNavigation() {
        finish()
    }

    private fun reportScreenshot(screenName: String) {
        analyticsSection.trackEventWithParams(
            "screenshot_driver",
            mapOf("screen" to screenName)
        )
    }

    private fun requestNotificationPermission() {
        // Observation starts only on API level 34 or higher with a non-empty screenName;
        // cancelNotificationPermission uses the same test, so stopping matches starting.
        if (screenName.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            notificationPermissionHelper.observe(this)
        }
    }

    private fun initBroadcastView() {
        broadcastView = NotificationBroadcastView(this).apply {
            addContentView(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Only notification clicks act: a BundledMessage opens its screen through the
            // navigator and then clears notifications, and other types are ignored.
            actionListener = object : NotificationBroadcastView.Listener {
                override fun onPrimaryAction(notification: NotificationView) {
                }

                override fun onSecondaryAction(notification: NotificationView) {
                }

                override fun onNotificationDismissed(notification: TimedNotification) {
                }

                override fun onNotificationClick(notification: TimedNotification) {
                    if (notification is BundledMessage) {
                        launcherProvider.openScreen(this@BaseActivity, notification)
                        clearNotifications()
                    }
                }
            }
        }
    }

    private fun subscribeOnConnectionState() {
        // Cancelling the previous job keeps repeated onResume calls from stacking collectors.
        connectionJob?.cancel()
        connectionJob = activityJob?.launch {
            connectionManagerProvider.getConnectionStatus().collectLatest { connected ->
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (connected) {
                    reconnectTimer?.cancel()
                    hideConnectionLost()
                } else {
                    // A trace from the initial false: first false gives false != false, so no
                    // sound; true hides the warning and stores true; a later false gives false !=
                    // true, so the reconnect sound plays. A repeated false restarts the timer
                    // silently.
                    startReconnectTimer(connected != dialogShowing)
                }
                dialogShowing = connected
            }
        }
    }

    private fun startReconnectTimer(notFirstTime: Boolean) {
        reconnectTimer?.cancel()
        // The interval equals the total, so onFinish fires after 5000 ms. The warning shows only
        // if no connected value cancels the timer first.
        reconnectTimer = object : CountDownTimer(
            RECONNECTION_TIMEOUT, RECONNECTION_TIMEOUT) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showConnectionLost(notFirstTime)
            }
        }.start()
    }

    private fun showConnectionLost(notFirstTime: Boolean) {
        window.statusBarColor = ResourcesCompat.getColor(resources, ColorRes2.connectionLost, null)
        if (notFirstTime) {
            activityJob?.launch {
                playSoundUseCase.play(SoundEffect.SOUND_RECONNECT)
            }
        }
        // The sound plays only on a fresh loss, but the status-bar tint and the notification are
        // posted every time.
        notificator.post(ContextTextMessage(this))
    }

    private fun hideConnectionLost() {
        // Cancelling by class removes whatever ContextTextMessage showConnectionLost posted.
        window.statusBarColor = resolveStatusBarColor(this)
        notificator.post(CancelNotificationRequest(ContextTextMessage::class.java))
    }

    private fun startBroadcastCheck() {
        // Clearing first keeps repeated resumes from subscribing the overlay twice.
        stopBroadcastView()
        broadcastView.subscribeToEvents(notificationTypesList)
    }

    private fun cancelNotificationPermission() {
        if (screenName.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            notificationPermissionHelper.stopObserving(this)
        }
    }

    private fun stopBroadcastView() {
        handler.removeCallbacksAndMessages(null)
        if (::broadcastView.isInitialized) {
            broadcastView.clearSubscriptions()
        }
    }

    override fun showProgress(type: CheckMarkStyle, stop: Boolean, aborted: Boolean) {
        // `stop` true shows the dialog and false hides it. The existing controller is reused, and
        // nothing happens while finishing.
        if (!isFinishing) {
            if (stop) {
                val progressDialog = dialogFragment ?: ProgressDialogController(this)
                progressDialog.show(type)
                dialogFragment = progressDialog
            } else {
                hideProgress()
            }
        }
    }

    override fun hideProgress() {
        // The field is kept, so the next showProgress reuses this controller; only onDestroy
        // clears it.
        dialogFragment?.dismiss()
    }

    protected fun initToolbar(toolbar: Toolbar, toolbarTitle: String, @ColorRes toolbarColor: Int = ColorRes2.toolbarTitle) {
        toolbar.title = toolbarTitle
        // The action bar must be set before showHomeButton, which dereferences supportActionBar
        // with `!!`.
        setSupportActionBar(toolbar)
        showHomeButton()
        toolbar.setNavigationOnClickListener { onBackNavigation() }
        toolbar.setTitleTextColor(ResourcesCompat.getColor(resources, toolbarColor, null))
    }
	
    protected fun setupToolbar(toolbar: Toolbar, title: String) = initToolbar(toolbar, title)

    /**
     * These three aliases all forward to onBackPressed with enabled set to true.
     */
    protected fun setupBackNavigation(onBack: () -> Unit) = onBackPressed(onBack = onBack)

    protected fun setBackHandler(onBack: () -> Unit) = onBackPressed(onBack = onBack)

    protected fun setOnBackPressedAction(onBackCallback: () -> Unit) = onBackPressed(onBack = onBackCallback)

    protected fun showSimpleMessage(message: String, title: String?) = showMessageDialog(message, title)

    protected fun showColoredDialog(
        message: String,
        title: String?,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
        neutralButton: String? = null,
        listener: (() -> Unit)? = null
    ) = showMessageDialog(message, title, neutralButton, colorSchema, listener)

    /**
     * Each call registers another callback, and the dispatcher runs the most recently added
     * enabled one. An analytics event is logged at registration and on each back press, carrying
     * the isFinishing and isDestroyed state.
     */
    protected fun onBackPressed(enabled: Boolean = true, onBack: () -> Unit) {
        analyticsSection.trackEventWithParams(
            "devlog_onback_nullable_crash",
            mapOf("event_type" to  "init onBackPressed: $this", "is_enabled" to enabled)
        )
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                val details  = "Activity isFinishing: $isFinishing, isDestroyed: $isDestroyed"
                analyticsSection.trackEventWithParams(
                    "devlog_onback_nullable_crash",
                    mapOf("event_type" to  "onBackPressed: ${this@BaseActivity}", "is_enabled" to enabled, "details" to details)
                )
                onBack()
            }
        })
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by the locale manager only when AppSession.isLoggingEnabled
        // is true, and isLocaleOverrideEnabled is passed through.
        if (AppSession.isLoggingEnabled) {
            super.attachBaseContext(LokaliseManager.wrapContext(newBase, isLocaleOverrideEnabled))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun showError() {
        showErrorMessage(this)
    }

    protected fun hideHomeButton() {
        // Throws if no action bar is set; call it after initToolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
    }

    protected fun hideTitle() {
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    protected fun showHomeButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * May return null; see activityJob for what that disables.
     */
    protected open fun createCoroutineScope(): CoroutineScope? = CoroutineUtils.createScope(this, mainDispatcher)

    open fun showLongToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    open fun showShortToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    open fun showToastResource(@StringRes resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Please do not use this method!
     */
    override fun setContentView(@LayoutRes layoutResID: Int) {
        // Layouts must be set through another overload, because this resource-ID version always
        // throws.
        throw UnsupportedOperationException("Do not use this method!")
    }

    protected fun showMessageDialog(
        message: String,
        title: String?,
        negativeText: String? = null,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
        listener: (() -> Unit)? = null
    ) {

        // Only one message dialog is kept: the previous one is dismissed, and a null title becomes
        // an empty string.
        currentDialog?.dismiss()

        currentDialog = MessageDialogs.createMessageDialog(
            title = title ?: "",
            message = message,
            negativeButtonText = negativeText,
            onNegativeButtonClick = listener,
            colorSchema = colorSchema
        ).also {
            it.show(supportFragmentManager)
        }
    }

    /**
     * The button type is mapped to a colour schema; the negative text and listener are left null.
     */
    protected fun showErrorDialog(message: String, title: String?, positiveButtonType: DialogStyle.ButtonType = DialogStyle.ButtonType.GREEN) =
        showMessageDialog(message, title, colorSchema = positiveButtonType.colorSchema)

    companion object {
        // Time in milliseconds that a loss must last before the warning appears.
        private const val RECONNECTION_TIMEOUT = 5000L
    }
}
