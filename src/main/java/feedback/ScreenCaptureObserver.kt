/*
 * Passes screenshot events from an Activity to a plain callback, but only while a watched
 * lifecycle is started. Once observe adds this object to a lifecycle, ON_START registers one
 * platform screen-capture callback on the activity's main executor, and ON_STOP unregisters it.
 * The callback therefore runs on the main thread only between those two events.
 */
package feedback

import android.app.Activity
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ScreenCaptureObserver(
    private val activity: Activity,
    private val callback: () -> Unit,
) : LifecycleEventObserver {
    /**
     * A single instance is kept so that unregister gets the same object that register added.
     */
    private val screenCaptureCallback: Activity.ScreenCaptureCallback = Activity.ScreenCaptureCallback {
        onScreenCaptured()
    }

    private fun onScreenCaptured() {
        callback.invoke()
    }

    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun observe(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun stopObserving(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> registerCaptureCallback()
            Lifecycle.Event.ON_STOP -> unregisterCaptureCallback()
            else -> {}
        }
    }

    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun registerCaptureCallback() {
        activity.registerScreenCaptureCallback(activity.mainExecutor, screenCaptureCallback)
    }

    @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun unregisterCaptureCallback() {
        activity.unregisterScreenCaptureCallback(screenCaptureCallback)
    }
}
