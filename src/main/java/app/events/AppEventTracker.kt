package app.events

import app.model.SystemEventData

/**
 * Class that tracks global app events and notifies the app.
 */
class AppEventTracker(
    private val appStateChanged: AppLifecycleTracker,
    private val appCrashed: AppCrashTracker,
) {
    /** Event listener */
    var listener: ((SystemEventData) -> Unit)? = null

    /**
     * Start listening to state and exceptions
     */
    fun start() {
        // Until start runs, the trackers' listeners are unset and their events are dropped.
        appCrashed.listener = ::onAppCrashed
        appStateChanged.onExitListener = ::onAppExit
        appStateChanged.onLaunchListener = ::onAppLaunch
    }

    /**
     * Dispatch app launched
     */
    private fun onAppLaunch(event: SystemEventData) {
        // Launch, exit and crash all reach one listener; the systemEvent entry tells them apart.
        listener?.invoke(event)
    }

    /**
     * Dispatch app exit
     */
    private fun onAppExit(event: SystemEventData) {
        listener?.invoke(event)
    }

    /**
     * Dispatch app crash
     */
    private fun onAppCrashed(event: SystemEventData) {
        listener?.invoke(event)
    }
}
