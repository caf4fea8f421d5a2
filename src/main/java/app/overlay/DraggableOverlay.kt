/*
 * Shows a floating panel in its own system window that can be dragged and that slides to the
 * nearest horizontal edge when released. setCloseListener stores the dismiss callback and attaches
 * the view at the saved position. show() does the opposite: it drops the callback, stops any slide
 * and detaches the view. Touches on the container reach a GestureDetector first, and events it
 * doesn't report as handled drive the drag handlers, which edit the live
 * WindowManager.LayoutParams. savedX and savedY carry the position across detach and re-attach.
 */
package app.overlay

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui2.layoutInflater
import app.ui3.TapGestureListener
import orderpanel.PanelLifecycle
import ua.com.evrivel.uklondriver.R

internal class DraggableOverlay(private val context: Context) : PanelLifecycle {
    private val windowManager = context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val inflater = context.layoutInflater()
    /**
     * Display size in pixels, read at init and on each configuration change, and used by every
     * clamp and snap.
     */
    private val screenSize = Point()

    private var dismissCallback: (() -> Unit)? = null

    @SuppressLint("InflateParams")
    private val view = inflater.inflate(
        R.layout.layout_level,
        null
    ).apply {
        setPadding(10, 10, 10, 10)
    }

    /**
     * Raw coordinates of the last ACTION_DOWN; each drag delta is measured from here.
     */
    private var touchDownX = 0
    private var touchDownY = 0
    /**
     * Window position when the drag began: x comes from the on-screen location, y from the layout
     * params.
     */
    private var viewStartX = 0
    private var viewStartY = 0
    /**
     * Position applied on the next attach. It starts at (0, 200) and is updated at drag end and on
     * each animation frame.
     */
    private var savedX = 0
    private var savedY = 200

    private var animator: ValueAnimator? = null

    /**
     * Android O and later require TYPE_APPLICATION_OVERLAY for overlays; earlier releases use
     * TYPE_PHONE.
     */
    private val windowType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_PHONE
    } else {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    private val layoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        windowType,
        ELEVATION,
        PixelFormat.TRANSLUCENT,
    ).apply {
        // Top-start gravity makes x and y offsets from the top-left corner, which every clamp
        // below assumes.
        gravity = Gravity.TOP or Gravity.START
    }

    init {
        windowManager.defaultDisplay.getSize(screenSize)
        setupTouchListener()
    }

    override fun show() {
        dismissCallback = null
        animator?.cancel()

        if (view.parent != null) {
            windowManager.removeView(view)
        }
    }

    override fun setCloseListener(callback: () -> Unit) {
        dismissCallback = callback

        layoutParams.x = savedX
        layoutParams.y = savedY

        if (view.parent != null) {
            windowManager.removeView(view)
        }
        // Adds the view only when it isn't attached. runCatching swallows any addView failure,
        // leaving the panel unshown.
        if (!view.isShown && view.windowToken == null) {
            runCatching { windowManager.addView(view, layoutParams) }
        }
    }

    /**
     * Keeps the panel reachable after a rotation. In landscape it lifts the panel so its bottom
     * plus the drag margin fits, and it snaps any nonzero x that is still on screen. In portrait
     * it snaps only when x lies past the new width. It does nothing when the view has no window
     * params.
     */
    override fun onConfigurationChanged(newConfig: Configuration) = with(newConfig) {
        windowManager.defaultDisplay.getSize(screenSize)
        val panelLayoutParams = view.layoutParams as? WindowManager.LayoutParams ?: return@with

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if ((panelLayoutParams.y + view.height + getDragMargin()) > screenSize.y) {
                // E.g. a screen height of 1080, a view of 300 and a margin of 75 move y from 900
                // to 705.
                panelLayoutParams.y = screenSize.y - (view.height + getDragMargin())
                updateLayout(panelLayoutParams)
            }
            if (panelLayoutParams.x != 0 && panelLayoutParams.x < screenSize.x) {
                snapToEdge(panelLayoutParams)
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (panelLayoutParams.x > screenSize.x) {
                snapToEdge(panelLayoutParams)
            }
        }
    }

    private fun animateTo(
        layoutParams: WindowManager.LayoutParams,
        start: Float,
        end: Float
    ) {
        // Each frame changes only x, and the decelerating 500 ms curve slows as it reaches the
        // edge.
        animator = ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener { animation ->
                onAnimationUpdate(layoutParams, animation)
            }
            interpolator = DecelerateInterpolator(1.5f)
            duration = 500
            this.start()
        }
    }

    private fun onDragStart(
        rawX: Int,
        rawY: Int,
        lp: WindowManager.LayoutParams
    ): Boolean {
        touchDownX = rawX
        touchDownY = rawY
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        viewStartX = loc[0]
        viewStartY = lp.y
        return true
    }

    private fun onDragMove(
        rawX: Int,
        rawY: Int,
        lp: WindowManager.LayoutParams
    ): Boolean {
        val dx = rawX - touchDownX
        val dy = rawY - touchDownY
        val maxX = (screenSize.x - view.width).toFloat()
        // A leftward drag that is already at x 0 stays at 0, and a delta above maxX pins x to
        // maxX. For example, a 1080 screen and a 200 view give maxX 880, so dx 900 yields 880.
        // Otherwise x follows the finger.
        val newX = when {
            dx < 0 && lp.x == 0 -> 0
            dx > maxX -> maxX.toInt()
            else -> viewStartX + dx
        }
        // y is unclamped while moving; onDragEnd brings it back into range.
        val newY = viewStartY + dy
        lp.x = newX
        lp.y = newY
        updateLayout(lp)
        return true
    }

    private fun onDragEnd(
        rawY: Int,
        lp: WindowManager.LayoutParams
    ): Boolean {
        val dy = rawY - touchDownY
        // Clamps y into 0..screen height minus (view height plus margin); for example, 1920, 300
        // and 75 allow at most 1545.
        val newY = when {
            viewStartY + dy < 0 -> 0
            viewStartY + dy + (view.height + getDragMargin()) > screenSize.y ->
                screenSize.y - (view.height + getDragMargin())
            else -> viewStartY + dy
        }
        lp.y = newY
        updateLayout(lp)
        savedX = lp.x
        savedY = newY
        snapToEdge(lp)
        return true
    }

    private fun onAnimationUpdate(
        layoutParams: WindowManager.LayoutParams,
        animator: ValueAnimator,
    ) {
        val x = (animator.animatedValue as Float).toInt()
        layoutParams.x = x
        // Pushes the layout only when the position changed, and keeps saved* in step with the
        // slide.
        if (savedX != x || savedY != layoutParams.y) {
            savedX = x
            savedY = layoutParams.y
            updateLayout(layoutParams)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        val gestureDetector = GestureDetector(context, TapGestureListener())

        view.findViewById<FrameLayout>(R.id.container_level).setOnTouchListener { _, event ->
            animator?.cancel()

            // dismissCallback runs before show() because show() clears it.
            if (gestureDetector.onTouchEvent(event)) {
                // A tap closes the overlay
                dismissCallback?.invoke()
                show()
            } else {
                val lp = view.layoutParams as WindowManager.LayoutParams
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> onDragStart(rawX, rawY, lp)
                    MotionEvent.ACTION_MOVE -> onDragMove(rawX, rawY, lp)
                    MotionEvent.ACTION_UP -> onDragEnd(rawY, lp)
                }
            }
            false
        }
    }

    private fun snapToEdge(layoutParams: WindowManager.LayoutParams) {
        // An x left of the midpoint of the free space slides to 0, and any other x slides to the
        // screen width minus the grab-handle width. For example, a 1080 screen and a 200 view give
        // middle 440, so x 300 goes to 0.
        val middle = (screenSize.x - view.width) / 2

        val start = layoutParams.x.toFloat()
        val end = if (start < middle) 0f else screenSize.x.toFloat() - getHandleWidth()

        if (start != end) animateTo(layoutParams, start, end)
    }

    private fun updateLayout(lp: WindowManager.LayoutParams) {
        // WindowManager rejects updates for a view it doesn't hold, so detached views are skipped.
        if (view.parent != null) windowManager.updateViewLayout(view, lp)
    }

    private fun getHandleWidth() = view.findViewById<ImageView>(R.id.image_grab).width

    /**
     * 25 dp converted to pixels and rounded up; a density of 2.75 gives 69.
     */
    private fun getDragMargin() = Math.ceil((25 * context.resources.displayMetrics.density).toDouble()).toInt()

    companion object {
        private const val ELEVATION = 8
    }
}
