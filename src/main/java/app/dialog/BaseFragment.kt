/*
 * Base fragment that owns a coroutine scope from onCreate to onDestroy and logs each lifecycle
 * step at verbose level. Subclasses start work through launchInScope, which only launches while
 * the scope exists. Progress calls go to a BaseActivity host, and errors open the shared error
 * screen. From API 34 on, screenshots taken while the fragment is observed are sent to analytics
 * under the name from getScreenshotName. Dependencies are resolved from the nearest DI container.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.logging2.Logger2
import app.network.base.ProgressView
import app.notification2.NotificationBus
import app.platform.TrackingService
import app.resource.CoroutineUtils
import app.theme2.ActivityTransitions
import app.ui2.CheckMarkStyle
import driver.navigation.AppNavigator
import feedback.ScreenCaptureObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseFragment : Fragment, ProgressView, DIAware {
    /**
     * Null before onCreate and after onDestroy; both launchInScope and getScope depend on this.
     */
    private var scope: CoroutineScope? = null

    /** The scope above, for the map layers a fragment creates. */
    protected val fragmentScope: CoroutineScope? get() = scope

    override val di: DI by closestDI()

    /**
     * The dispatcher bound under the "main" tag; createScope builds the scope on it.
     */
    protected val mainDispatcher: CoroutineDispatcher by instance(tag = "main")

    protected val launcherProvider: AppNavigator by instance()

    private val analyticsSection: TrackingService by instance()

    protected val notificator: NotificationBus by instance()

    private val screenshotName = ""

    /**
     * Lazy, so requireActivity is not called until onCreate first reads it, by which point the
     * activity is attached. The callback reads getScreenshotName at capture time, so a subclass
     * override decides the reported name.
     */
    private val screenshotHelper by lazy {
        ScreenCaptureObserver(requireActivity()) {
            logScreenshot(getScreenshotName())
        }
    }

    constructor()

    constructor(@LayoutRes
    contentLayoutId: Int) : super(contentLayoutId)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope = createScope()
        // Only on API 34 and above is the observer built and registered; on older versions the
        // lazy value is never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenshotHelper.observe(this)
        }
    }

    /**
     * Called once per onCreate. Subclasses may override it to supply a different scope.
     */
    protected open fun createScope() = CoroutineUtils.createScope(this, mainDispatcher)

    @CallSuper
    override fun onDestroy() {
        Logger2.instance.logVerbose("onDestroy in -> ${javaClass.name}")
        // The scope is cancelled and then cleared, so a later launchInScope returns null instead
        // of launching into a cancelled scope.
        scope?.cancel()
        scope = null
        super.onDestroy()
    }

    @CallSuper
    override fun onPause() {
        Logger2.instance.logVerbose("onPause in -> ${javaClass.name}")
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        Logger2.instance.logVerbose("onResume in -> ${javaClass.name}")
        super.onResume()
    }

    @CallSuper
    override fun onStart() {
        Logger2.instance.logVerbose("onStart in -> ${javaClass.name}")
        super.onStart()
    }

    @CallSuper
    override fun onStop() {
        Logger2.instance.logVerbose("onStop in -> ${javaClass.name}")
        super.onStop()
    }

    @CallSuper
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Logger2.instance.logVerbose("onViewCreated in -> ${javaClass.name}")
    }

    /**
     * Returns null without running the block when there is no scope, that is, before onCreate or
     * after onDestroy.
     */
    protected fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job? = scope?.launch(context, start, block)

    private fun logScreenshot(
        screenName: String,
    ) {
        // Sends the "screenshot_driver" event with the screen name under the "screen" key.
        analyticsSection.trackEventWithParams("screenshot_driver", mapOf("screen" to screenName))
    }

    protected open fun getScreenshotName(): String = screenshotName

    open fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    open fun showShortToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress(
        type: CheckMarkStyle,
        isBlocking: Boolean,
        isAnimated: Boolean,
    ) {
        (activity as? BaseActivity)?.showProgress(type, isBlocking, isAnimated)
    }

    override fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }

    override fun showError() {
        ActivityTransitions.showErrorScreen(this)
    }

    /**
     * Returns the same nullable scope as fragmentScope.
     */
    protected fun getScope() = scope

    open fun showToastFromRes(
        @StringRes messageRes: Int,
    ) {
        // Uses the short duration, unlike showToast, which uses the long one.
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}
