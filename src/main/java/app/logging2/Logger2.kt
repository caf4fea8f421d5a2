/*
 * Forwards log calls to Timber under fixed method names and installs the trees that receive them.
 * Lines are delivered only to trees already planted, so plantTrees has to run before logging
 * produces output. After that, each call reaches every planted tree, and CrashlyticsTree passes
 * error-level lines and their throwables on to Firebase Crashlytics.
 */
package app.logging2

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

@SuppressLint("WrongTimberUsageDetector")
object Logger2 {
    /**
     * Returns the singleton itself.
     */
    val instance: Logger2
        get() = this

    fun logDebugWithTag(tag: String, message: String, vararg args: Any) {
        // Timber.tag sets a one-shot tag for the next log call on this thread, so it must come
        // directly before the log call.
        Timber.tag(tag)
        Timber.d(message, *args)
    }

    fun logInfoWithTag(tag: String, message: String, vararg args: Any) {
        Timber.tag(tag)
        Timber.i(message, *args)
    }

    fun logInfo(message: String, vararg args: Any) = Timber.i(message, *args)

    /** A plain debug line with no tag. */
    fun log(message: String) = Timber.d(message)

    fun logWarningWithTag(
        tag: String, message: String?, vararg args: Any
    ) {
        Timber.tag(tag)
        Timber.w(message, *args)
    }

    fun logWarning(message: String?, vararg args: Any) =
        Timber.w(message, *args)

    fun logError(tr: Throwable, message: String, vararg args: Any) {
        Timber.e(tr, message, *args)
    }

    fun logErrorWithTag(
        tag: String, message: String, tr: Throwable, vararg args: Any
    ) {
        Timber.tag(tag)
        Timber.e(tr, message, *args)
    }

    fun logWtf(tr: Throwable, message: String?, vararg args: Any) =
        Timber.wtf(tr, message, *args)

    fun logVerbose(message: String, vararg args: Any) =
        Timber.v(message, *args)

    /** logVerbose under the name the TCP handlers use. */
    fun verbose(message: String) = logVerbose(message)

    fun logException(e: Throwable) =
        Timber.e(e)

    /**
     * CrashlyticsTree is always passed to Timber.plant; DebugTree is passed only when
     * enableRemoteLogging is true.
     */
    fun plantTrees(enableRemoteLogging: Boolean) {
        if (enableRemoteLogging) Timber.plant(Timber.DebugTree())
        Timber.plant(CrashlyticsTree())
    }

    class CrashlyticsTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            // Only Log.ERROR passes this tree; verbose through warning lines are dropped, and so
            // is the ASSERT level that Timber.wtf uses.
            if (priority == Log.ERROR) {
                // Log.ERROR is 6, so lines read like Priority-6 --> tag --> message, and a null
                // tag prints as null.
                FirebaseCrashlytics.getInstance().log("Priority-$priority --> $tag --> $message")
                if (throwable != null) FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }
}
