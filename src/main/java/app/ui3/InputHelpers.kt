package app.ui3

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Tells [onChanged] each time the soft keyboard of [activity] shows or hides. */
class KeyboardVisibilityObserver(activity: Activity, private val onChanged: (Boolean) -> Unit) {
    private val root = activity.window.decorView
    private var visible: Boolean? = null

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val now = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        if (now != visible) {
            visible = now
            onChanged(now)
        }
    }

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /** Stops reporting; call when the screen that created this observer pauses or is destroyed. */
    fun release() {
        root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

/** Reports a single tap as handled, so a drag is told apart from a tap. */
class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean = true
}
