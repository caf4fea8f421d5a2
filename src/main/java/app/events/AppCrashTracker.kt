/*
 * Installs a process-wide uncaught-exception handler when constructed. On a crash it sends an
 * APP_CRASH event to the listener and waits briefly. It then passes the crash on to the handler
 * that was installed before.
 */
package app.events

import app.model.SystemEventData
import app.targeting.AppEventType
import com.usabilla.sdk.ubform.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Class that subscribes to app crashes and handles it.
 */
class AppCrashTracker {
    /**
     * Read before the init block replaces it, because property initializers run first; null if no
     * handler was set.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val crashHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        runBlocking {
            listener?.invoke(
                SystemEventData().apply {
                    put("systemEvent", AppEventType.APP_CRASH)
                }
            )
            // Holds the crashing thread for 500 ms before chaining to the earlier handler.
            delay(500)
        }

        defaultHandler?.uncaughtException(thread, throwable)
    }

    /** Event listener */
    var listener: ((SystemEventData) -> Unit)? = null

    /**
     * Start listening to exceptions
     */
    init {
        try {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        } catch (e: SecurityException) {
            Logger.logError("Exception handler failed to start.")
        }
    }
}
