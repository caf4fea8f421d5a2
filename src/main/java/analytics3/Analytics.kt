/*
 * Collects app events, adds device, app, network, location and session context to each one through
 * EventFactory, and hands the result to EventTracker for storage. Sending is driven by a process
 * lifecycle observer registered at construction: in the foreground a timer starts a send every 20
 * seconds, and on stop the timer halts, one more send runs and a background upload is scheduled
 * with WorkManager. Each trackEvent call first refreshes the session, creating one if none exists
 * or it has expired. The city id, super app type and ad id are set through setters and apply to
 * events tracked after the call.
 */
package analytics3

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.EventsApi
import app.device.DeviceInfoImpl
import app.identity.AppIdStorage
import app.identity.IdSource
import app.network3.NetworkStatusImpl
import app.session.storage.SessionStorage
import events.EventSender
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import location.LocationSource
import model.Event
import session.Session
import storage.EventStorageFactory
import ua.com.evrivel.analytics.BackgroundSendingWorker
import java.util.concurrent.TimeUnit

class Analytics(
    private val context: Context,
    private val appId: String,
    private val deviceId: String,
    val clientType: String,
    var userId: String?,
    isDebug: Boolean
) {

    /**
     * Kept mutable and read through urlProvider, so a new value reaches later API calls and the
     * next scheduled upload.
     */
    var baseUrl: String = if (isDebug) {
        "https://as.staging.analytics.example/"
    } else {
        "https://as.analytics.example/"
    }

    /**
     * These may stay null; at tracking time a null city id becomes 0, a null super app type
     * becomes "undefined", and the ad id is passed through as null.
     */
    private var cityId: Int? = null
    private var superAppType: String? = null
    private var adId: String? = null

    @Volatile
    private var session: Session? = null
    /**
     * A lambda rather than a string, so EventsApi and the upload scheduler read the current
     * baseUrl each time.
     */
    private val urlProvider: () -> String = { baseUrl }

    private val locationProvider = LocationSource(context)
    private val sessionStorage = SessionStorage(context)

    /**
     * The app id is stored here at construction, and the same object gives EventFactory its app
     * id.
     */
    private val appIdProvider = AppIdStorage(context).apply {
        setAppId(appId)
    }

    private val networkProvider = NetworkStatusImpl(context)

    /**
     * A single storage instance is shared by EventSender and EventTracker, so both work on the
     * same stored events.
     */
    private val eventStorage = EventStorageFactory.create(context)

    private val eventTracker = EventTracker(
        EventSender(EventsApi(appIdProvider, urlProvider), eventStorage),
        eventStorage
    )

    private var disposable: Disposable? = null

    /**
     * Label and version are read once at construction; getId returns the version name and getToken
     * the app label, which EventFactory puts into AppInfo as (label, version).
     */
    private val appInfo = object : IdSource {

        private val appName: String =
            context.applicationInfo.loadLabel(context.packageManager).toString()
        private val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        override fun getId() = versionName
        override fun getToken() = appName
    }

    private val deviceInfo = DeviceInfoImpl()

    /**
     * Each lambda reads its field when an event is built, so changes to userId or the session
     * apply to later events; with no session, a fresh Session's id is used without being stored.
     */
    private val eventFactory = EventFactory(
        locationProvider,
        { System.currentTimeMillis() },
        deviceInfo,
        appInfo,
        appIdProvider,
        { userId },
        { session?.getId() ?: Session.create().getId() },
        { deviceId },
        { clientType },
        networkProvider
    )

    private fun createSession(): Session {
        return sessionStorage.createSession().also { session = it }
    }

    /**
     * An expired or missing session is replaced; a live one is extended and saved again.
     */
    private fun refreshSession(current: Session?) {
        if (current == null || current.isExpired()) {
            createSession()
        } else {
            current.refresh()
            sessionStorage.saveSession(current)
        }
    }

    /**
     * Clears both memory and storage, so the next trackEvent starts a new session.
     */
    fun endSession() {
        session = null
        sessionStorage.resetSession()
    }

    fun trackEvent(userEvent: Event) {

        // Runs before building the event, so the event carries the refreshed session id.
        refreshSession(session)

        eventTracker.track(
            eventFactory.create(
                userEvent,
                cityId ?: 0,
                superAppType ?: "undefined",
                adId
            )
        )
    }

    fun setCityId(cityId: Int?) {
        this.cityId = cityId
    }

    fun setSuperAppType(superAppType: String?) {
        this.superAppType = superAppType
    }

    fun setAdId(adId: String?) {
        this.adId = adId
    }

    private object WorkScheduler {

        fun cancelScheduled() {
            // Cancels only the background upload jobs, tagged by worker class name.
            WorkManager.getInstance().cancelAllWorkByTag(BackgroundSendingWorker::class.java.name)
        }

        fun scheduleUpload(
            url: () -> String
        ) {

            // The URL is read once here, so later baseUrl changes do not reach work that is
            // already queued.
            val inputData = Data.Builder()
                .putString("ARG_URL", url())
                .build()

            // Runs no sooner than one minute later, only on an unmetered network while charging,
            // and retries with linear backoff starting at one minute.
            val request = OneTimeWorkRequest.Builder(BackgroundSendingWorker::class.java)
                .setInputData(inputData)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .setRequiresCharging(true)
                        .build()
                )
                .build()

            // WorkManager tags each request with its worker class name, so this replaces any
            // earlier pending upload.
            WorkManager.getInstance().cancelAllWorkByTag(BackgroundSendingWorker::class.java.name)
            WorkManager.getInstance().enqueue(request)
        }
    }

    /**
     * An object, so the timer state is shared by every Analytics instance in the process.
     */
    private object EventFlushTimer {

        private var timerDisposable: Disposable? = null

        fun start(eventTracker: EventTracker) {
            // Stopping first keeps a repeated ON_START from leaving two timers running.
            stop()
            // A zero initial delay sends at once, then every 20 seconds; flatMap lets a new send
            // start before the previous one finishes.
            timerDisposable = Observable.interval(0, 20000, TimeUnit.MILLISECONDS)
                .flatMap { flushOnTick(eventTracker, it) }
                .subscribe()
        }

        /**
         * The tick number is ignored; each tick just starts a new send.
         */
        private fun flushOnTick(eventTracker: EventTracker, it: Long): ObservableSource<EventSender.SendResult> {
            return eventTracker.observeSendResults().toObservable()
        }

        fun stop() {
            timerDisposable?.dispose()
        }
    }

    /**
     * Declared after all properties, so eventTracker and urlProvider are initialized before the
     * observer can use them.
     */
    init {

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    // Back in the foreground, the timer takes over from any pending background
                    // upload.
                    WorkScheduler.cancelScheduled()
                    EventFlushTimer.start(eventTracker)
                }

                // One last send while stopping, then a deferred upload in the background
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    EventFlushTimer.stop()
                    disposable = eventTracker
                        .observeSendResults()
                        .doFinally { disposable?.dispose() }
                        .subscribe()
                    WorkScheduler.scheduleUpload(urlProvider)
                }
            }
        )
    }
}
