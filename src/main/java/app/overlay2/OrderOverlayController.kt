/*
 * Shows an order offer in a system overlay window pinned to the bottom of the screen, with an
 * OfferWidget built on that window's inflated view. showOrderDetails attaches the view to
 * WindowManager and binds the order, hide detaches it, and isExpanded reports whether it is
 * attached. Most other OrderPanel methods forward to a single presenter call. Properties
 * initialize top to bottom, so rootView exists before presenter is built from it.
 */
package app.overlay2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.order5.Order2
import app.ui2.layoutInflater
import orderpanel.OrderPanel
import ua.com.evrivel.uklondriver.R

internal class OrderOverlayController(context: Context) : OrderPanel {

    /**
     * Display size in pixels, filled at construction and refreshed on each configuration change.
     */
    private val screenSize: Point = Point()
    private var windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var inflater: LayoutInflater = context.layoutInflater()
    private var animator: ValueAnimator? = null
    /**
     * Passes isOrderExpanded to the presenter as its multi-route flag and fees as its arrival
     * times.
     */
    private fun bindOrder(order: Order2, isOrderExpanded: Boolean, fees: List<Int>) {
        presenter.showOffer(order = order, isMultiRouteEnabled = isOrderExpanded, arrivalTimes = fees)
    }

    /**
     * True only while rootView is attached to the overlay window, that is, between
     * showOrderDetails and hide.
     */
    override fun isExpanded(): Boolean = rootView.parent != null

    @SuppressLint("InflateParams")
    private val rootView: View = inflater.inflate(R.layout.layout_bottom_sheet, null).apply {
        setPadding(10, 10, 10, 10)
    }

    init {
        windowManager.defaultDisplay.getSize(screenSize)
    }

    /**
     * Declared after rootView so the widget binds to an already inflated view.
     */
    private val presenter = OfferWidget(rootView)

    // Overlay window type depends on the platform version.
    private val overlayType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_PHONE
    } else {
        // TYPE_APPLICATION_OVERLAY exists only from API 26, so older versions use TYPE_PHONE.
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    /**
     * Full width, height fitted to content, anchored to the bottom; FLAG_NOT_FOCUSABLE leaves
     * focus and key input with the window behind.
     */
    private val layoutParams = WindowManager.LayoutParams(
        /*w = */WindowManager.LayoutParams.MATCH_PARENT,
        /*h = */WindowManager.LayoutParams.WRAP_CONTENT,
        /*_type = */overlayType,
        /*_flags = */WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        /*_format = */PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.BOTTOM
    }

    override fun collapse() {
        presenter.clearCallbacks()
    }

    override fun expand() {
        presenter.hideOfferStatusContent()
    }

    override fun reset() = presenter.hideShimmer()

    override fun refresh() {
        presenter.showErrorState()
    }

    override fun setProgress(time: Int) {
        presenter.setTimeLeft(time)
    }

    override fun setupActions(
        onDeclineOrderCallback: (Order2?) -> Unit,
        onAcceptOrderCallback: (Order2?, Int) -> Unit,
        onContentOrderClicked: (Order2?) -> Unit,
        onErrorClearClicked: () -> Unit,
    ) {
        presenter.apply {
            setCallbacks(onDeclineOrderCallback, onAcceptOrderCallback, onContentOrderClicked, onErrorClearClicked)
        }
    }

    override fun setStatusText(title: String, description: String) {
        presenter.showOfferStatus(title, description)
    }

    override fun setTitle(distance: String) {
        presenter.showDistanceToFirstPoint(distance)
    }

    override fun onRetry() = presenter.disableAcceptButton()

    override fun showRating(clientRating: Float, completedOrdersCount: Int?) =
        presenter.bindDriverRating(clientRating, completedOrdersCount)

    override fun showOrderDetails(order: Order2, isExpanded: Boolean, arrivalTimes: List<Int>) {
        // An already attached view is removed synchronously first, so the addView below gets a
        // view with no parent and the window is added again.
        if (rootView.parent != null) {
            windowManager.removeViewImmediate(rootView)
        }
        // runCatching swallows any addView exception, such as a missing overlay permission, and
        // the order is still bound to the view.
        if (!rootView.isShown && rootView.windowToken == null) {
            runCatching { windowManager.addView(rootView, layoutParams) }
        }
        bindOrder(order, isExpanded, arrivalTimes)
    }

    override fun hide() {
        animator?.cancel()
        // Calling hide while detached only cancels the animator.
        if (rootView.parent != null) {
            presenter.hideOfferContent()
            presenter.hideOfferStatusContent()
            windowManager.removeView(rootView)
        }
    }

    /**
     * Only refreshes screenSize; the attached window is not laid out again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        windowManager.defaultDisplay.getSize(screenSize)
    }
}
