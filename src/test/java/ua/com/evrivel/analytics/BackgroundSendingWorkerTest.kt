package ua.com.evrivel.analytics

import android.app.job.JobParameters
import android.os.Bundle
import android.os.PersistableBundle
import androidx.startup.InitializationProvider
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.EventStorageFactory
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.fcm.EvrivelFirebaseMessagingService

/** The analytics events left when the app goes to the background are uploaded by its WorkManager job. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BackgroundSendingWorkerTest : StandInStart.TestBase() {
    @Test
    fun theJobScheduledWhenTheAppStopsUploadsTheStoredEventsAndClearsThem() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates none of the manifest's providers: androidx.startup's, which Android creates at the
        // start, starts the process lifecycle and WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        StandInStart.logIn("+380501234567")
        // The app goes to the background: the analytics client schedules its upload through WorkManager.
        StandInStart.closeAll()
        fun uploads() = WorkManager.getInstance(app).getWorkInfosByTag(BackgroundSendingWorker::class.java.name).get()
        assertTrue(StandInStart.waitUntil { uploads().isNotEmpty() })
        val upload = uploads().single()
        assertEquals(listOf(true, NetworkType.UNMETERED, 60_000L), listOf(upload.constraints.requiresCharging(), upload.constraints.requiredNetworkType, upload.initialDelayMillis))

        // A push that comes in the background tracks an event, which waits in the store.
        Robolectric.buildService(EvrivelFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("group", "chat") }))
        val stored = EventStorageFactory.create(app)
        assertTrue(StandInStart.waitUntil { stored.getEvents().isNotEmpty() })

        // Charging on an unmetered network a minute later, the system starts WorkManager's job (Robolectric keeps
        // the jobs of WorkManager's job namespace out of reach).
        val job = PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", upload.id.toString()) }
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, null, 1, job, null, null, 0, false, false, false, null, null, null))
        assertTrue(StandInStart.waitUntil { stored.getEvents().isEmpty() })
        val uploaded = StandInStart.standIn.section("analytics").getAsJsonArray("events")
        assertTrue(uploaded.toString(), uploaded.any { "firebase_empty_notification" in it.toString() })
    }
}
