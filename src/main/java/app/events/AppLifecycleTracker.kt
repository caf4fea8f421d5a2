/*
 * Turns activity lifecycle callbacks into app-level APP_LAUNCH and APP_EXIT events. Activities are
 * tracked by hashCode in a set. Any create, start, pause or resume callback that arrives while the
 * set is empty triggers notifyLaunch. The launched flag lets only one launch through until the
 * next exit. An exit fires when a stop leaves the set empty, unless a configuration change flagged
 * earlier consumes that stop.
 */
package app.events

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import app.model.SystemEventData
import app.targeting.AppEventType

/**
 * Subscribe to App-level lifecycle events (launch and exit)
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /** Event listener */
    var onLaunchListener: ((SystemEventData) -> Unit)? = null

    /** Event listener */
    var onExitListener: ((SystemEventData) -> Unit)? = null

    private var launched = false
    private var configChanging = false

    // Ongoing Activities
    private val activeActivities = mutableSetOf<Int>()
    private var inForeground = false

    /**
     * Notify tracker that the app has just been launched.
     */
    fun notifyLaunch(fromConfigChange: Boolean = false) {
        // A config-change launch is skipped while any activity is tracked; for example, with a set
        // size of 2 it returns without an event.
        val launchAlreadyIgnored = fromConfigChange && activeActivities.size > 0
        val alreadyLaunched = launched || launchAlreadyIgnored

        when {
            alreadyLaunched -> {
                return
            }
            else -> {
                // Stays true until onActivityStopped empties the set, so the create, start and
                // resume callbacks of the first activity yield one launch.
                launched = true
                onLaunchListener?.invoke(
                    SystemEventData().apply {
                        put("systemEvent", AppEventType.APP_LAUNCH)
                        put("currentTimeMillis", System.currentTimeMillis())
                    }
                )
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when {
            activeActivities.size == 0 -> {
                notifyLaunch()
            }
        }

        // Set semantics make the repeated adds from create, start, resume and pause harmless.
        activeActivities.add(activity.hashCode())
        inForeground = false
    }

    override fun onActivityPaused(activity: Activity) {
        when {
            activeActivities.size == 0 -> {
                notifyLaunch()
            }
        }
        activeActivities.add(activity.hashCode())
        // Pause is the only callback that sets this flag to true; every other add resets it to
        // false.
        inForeground = true
    }

    override fun onActivityStopped(activity: Activity) {
        activeActivities.remove(activity.hashCode())

        when {
            // A pending config change consumes this stop and clears the flag, so no exit fires
            // even if the set is empty; the next stop is handled normally.
            configChanging -> {
                configChanging = false
            }
            activeActivities.isEmpty() -> {
                // Reset so that the next callback on an empty set reports a fresh launch.
                launched = false
                onExitListener?.invoke(
                    SystemEventData().apply {
                        put("systemEvent", AppEventType.APP_EXIT)
                        put("currentTimeMillis", System.currentTimeMillis())
                    }
                )
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removes the activity without emitting anything; only onActivityStopped sends exit
        // events.
        activeActivities.remove(activity.hashCode())
    }

    override fun onActivityStarted(activity: Activity) {
        when {
            activeActivities.size == 0 -> {
                notifyLaunch()
            }
        }
        activeActivities.add(activity.hashCode())
        inForeground = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* ignored */
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The local shadows the field, which is set only when activities are tracked and the last
        // callback was not a pause.
        val configChanging = activeActivities.size > 0 && !inForeground
        when {
            configChanging -> {
                this.configChanging = true
            }
        }
    }

    override fun onLowMemory() {
        /* ignored */
    }

    override fun onTrimMemory(level: Int) {
        /* ignored */
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when {
            activeActivities.size == 0 -> {
                notifyLaunch()
            }
        }
        activeActivities.add(activity.hashCode())
        inForeground = false
    }
}
