/*
 * Shows an order-status panel as a system overlay pinned to the bottom of the screen. bindOrder
 * attaches the inflated layout through WindowManager and hands the order to StatusWidgetView,
 * which fills in the content. hide collapses that content and detaches the view. Whether the
 * overlay counts as shown depends only on the view having a parent.
 */
package floatingwidget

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
import androidx.compose.runtime.internal.StabilityInferred
import app.domain.StatusTransition
import app.order5.Order2
import app.ui2.ViewUtils
import orderpanel.OrderStateView

@StabilityInferred(parameters = 0)
class FloatingWidgetWindow(context: Context) : OrderStateView {
    private var animator: ValueAnimator? = null

    private val displaySize = Point()

    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val inflater = ViewUtils.getLayoutInflater(context)

    /**
     * Inflated with no parent because WindowManager.addView becomes its parent; the padding is 10
     * raw pixels per side, not density-scaled.
     */
    @SuppressLint("InflateParams")
    private val floatingView = inflater.inflate(R.layout.float_widget_view, null).apply {
        setPadding(10, 10, 10, 10)
    }

    /**
     * Initializers run in declaration order, so floatingView already exists here and is inflated
     * before statusView looks up its children.
     */
    init {
        windowManager.defaultDisplay.getSize(displaySize)
    }

    private val statusView = StatusWidgetView(floatingView)
    private val overlayType =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE
        else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

    private val layoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        overlayType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.BOTTOM
    }

    override fun hide() {
        animator?.cancel()

        // The content is collapsed and the view removed only while it is attached; on a detached
        // view hide only cancels the animator.
        if (floatingView.parent != null) {
            statusView.hideStatusContent()
            statusView.hideFloatingContent()
            windowManager.removeView(floatingView)
        }
    }

    override fun bindOrder(order: Order2, type: StatusTransition) {
        if (floatingView.parent != null) {
            windowManager.removeView(floatingView)
        }

        // Any attached view was just removed, so every call re-adds it. addView sits inside
        // runCatching, so a failure is swallowed and showStatus still updates the content.
        if (!floatingView.isShown && floatingView.windowToken == null) {
            runCatching {
                windowManager.addView(floatingView, layoutParams)
            }
        }
        showStatus(order, type)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        windowManager.defaultDisplay.getSize(displaySize)
    }

    private fun showStatus(order: Order2, type: StatusTransition) {
        statusView.show(order, type)
    }

    /**
     * Relies on the parent link set by addView, not on View.isShown, which also depends on
     * visibility.
     */
    override fun isShown(): Boolean = floatingView.parent != null

    override fun reset() {
        statusView.clearListeners()
    }

    override fun setActions(
        onChangeStatusSwiped: (Order2?, StatusTransition?) -> Unit,
        onCloseClicked: () -> Unit,
    ) {
        statusView.setListeners(onChangeStatusSwiped, onCloseClicked)
    }
}
