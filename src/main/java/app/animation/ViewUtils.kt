/*
 * Stateless screen-geometry helpers for display size, status bar height, a view's screen position
 * and which half it sits in, margins, dp to px, visibility and the top cutout inset. Each call
 * queries the system afresh and nothing is cached.
 */
package app.animation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.math.roundToInt

object ViewUtils {
    /**
     * Reads the default display's size through the window service; getScreenWidth does the same
     * and returns the x part instead.
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        return size.y
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        return size.x
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, which leaves the result at 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getScreenX(targetView: View): Int {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        return location[0]
    }

    fun getScreenY(targetView: View): Int {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        return location[1]
    }

    fun isInLeftHalf(activity: Activity, targetView: View): Boolean {
        val screenWidth = getScreenWidth(activity)
        val screenX = getScreenX(targetView)
        // Compares the view's left edge with half the width in integer pixels; with a width of
        // 1080, x 539 counts as left and x 540 does not.
        return screenWidth / 2 > screenX
    }

    fun isInTopHalf(activity: Activity, targetView: View): Boolean {
        val screenHeight = getScreenHeight(activity)
        val screenY = getScreenY(targetView)
        return screenHeight / 2 > screenY
    }

    /** The view's height with its top and bottom margins. */
    fun fullHeight(view: View): Int {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    fun dpToPx(dp: Int): Int {
        val densityDpi =  Resources.getSystem().displayMetrics.densityDpi
        // Scales by densityDpi over 160 using system resources rather than the context, so 16 dp
        // at 480 dpi gives 48 px.
        return (dp * (densityDpi  / 160f)).roundToInt()
    }

    fun View.isVisibleOnScreen(): Boolean {
        if (!isShown) {
            return false
        }
        val actualPosition = Rect()
        val isVisible = getGlobalVisibleRect(actualPosition)
        return isVisible
    }

    fun View.getSafeTopInset(): Int {
        // Cutout insets exist only from API 28; before that, or when the view has no window
        // insets, the inset is 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        return rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
    }
}
