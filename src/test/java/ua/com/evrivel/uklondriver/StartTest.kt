package ua.com.evrivel.uklondriver

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.login.AuthScreen
import app.session.OnlineDriver
import backend.tcp.tcp
import app.driver2.DriverApi
import app.ui3.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowKeyguardManager
import java.io.File
import java.time.Duration
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.features.ether.details.OrderDetailsActivity
import ua.com.evrivel.uklondriver.service.NetService

/**
 * The start, as the manifest gives it: the back-end stand-in (stubs/backend), the Application, then the
 * launcher activity, then each screen it opens. Each screen shown is saved as a PNG under
 * target/screens/<run>/ (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The fresh install runs first: started after another test in this JVM, its token check never ends.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [StartTest.Keyguard::class])
class StartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var processState: Lifecycle.State? = null
    private var service: NetService? = null

    /**
     * Android creates the providers the manifest declares (androidx.startup's, which starts the process
     * lifecycle and WorkManager) as the process starts; Robolectric leaves that to the test. Its
     * initialisers run once a JVM, so only the first start's process lifecycle follows its screens.
     */
    @Before
    fun createDeclaredProviders() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    // The settings store lives as long as the JVM: each start leaves a fresh install behind.
    @After
    fun clearStoredSettings() {
        StandInStart.closeAll()
        service?.onDestroy()
        StandInStart.freshInstall()
    }

    /** Saves each screen shown as target/screens/[run]/<n>-<screen>.png. */
    private fun saving(run: String): (Activity) -> Unit {
        var shown = 0
        return { save(it, File("target/screens/$run/${++shown}-${it.javaClass.simpleName}.png")) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startTheBackEnd() {
            StandInStart.start()
        }
    }

    @Test
    fun aFreshInstallReachesTheLoginScreen() {
        assertEquals("ua.com.evrivel.uklondriver.features.login.first.FirstLoginActivity", start("fresh-install").last().javaClass.name)
        assertEquals(Lifecycle.State.RESUMED, processState)
    }

    @Test
    fun driverLogsInThroughTheLoginScreens() {
        val shown = saving("driver")
        val main = StandInStart.logIn(OnlineDriver.PHONE, shown)
        assertEquals("ua.com.evrivel.uklondriver.features.main.MainActivity", main.javaClass.name)
        // The NetService that the login starts opens the TCP connection; offline, then online again with the main
        // screen's state switch, the driver gets data.json's offer (31) over it and the offer's screen opens.
        val service = Robolectric.buildService(NetService::class.java, shadowOf(app).nextStartedService!!).create().get().also { service = it }
        assertEquals(
            app.getString(R.string.notification__live_zone_title),
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE),
        )
        assertTrue(StandInStart.waitUntil { OnlineDriver.ID in StandInStart.standIn.tcp.connected })
        // The app has taken the login's answer (5) once the state sent after it (52, offline) has reached it.
        val state = (app as DIAware).di.direct.instance<DriverApi.DriverStateApi2>().observeDriverState()
        assertTrue(StandInStart.waitUntil { state.value == DriverState.BUSY })
        StandInStart.idle(1.0)
        // The stand-in drops the connection: the app connects again.
        StandInStart.standIn.tcp.drop(OnlineDriver.ID)
        assertTrue(StandInStart.waitUntil { OnlineDriver.ID in StandInStart.standIn.tcp.connected })
        val switch = main.findViewById<ViewGroup>(R.id.driverStateSwitch).getChildAt(0)
        switch.performClick()
        StandInStart.waitUntil { StandInStart.standIn.http.log.any { it.startsWith("PUT /api/v1/driver/status/idle") } }
        switch.performClick()
        val offer = StandInStart.open(StandInStart.started(OrderDetailsActivity::class.java))
        assertEquals("offer-7301", offer.intent.getStringExtra("EXTRA_ORDER_ID"))
        assertTrue(StandInStart.texts(offer).toString(), StandInStart.waitUntil { "Khreshchatyk St, 22" in StandInStart.texts(offer) })
        shown(offer)
    }

    @Test
    fun courierLogsInThroughTheLoginScreens() {
        val main = StandInStart.logIn("+380671112233", saving("courier-login"))
        assertEquals("ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity", main.javaClass.name)
    }

    @Test
    fun loginScreensOpenOneAfterAnother() {
        // FirstLoginActivity's login button, then what the phone check opens for a registered number.
        Launcher.startLoginActivity(app)
        assertEquals("ua.com.evrivel.uklondriver.features.login.LoginActivity", start("login", shadowOf(app).nextStartedActivity).last().javaClass.name)
        Launcher.openNextScreen(app, "501234567", true, null, AuthScreen.LOGIN_ACTIVITY)
        assertEquals("ua.com.evrivel.uklondriver.features.login.otc.OneTimeCodeActivity", start("login", shadowOf(app).nextStartedActivity).last().javaClass.name)
    }

    /** The login flow ends by storing the token it was given; a new start goes on with it at the fast login. */
    @Test
    fun storedSessionReachesTheMainScreen() {
        assertEquals("ua.com.evrivel.uklondriver.features.main.MainActivity", StandInStart.fastLogIn("stored-driver-access", saving("logged-in")).javaClass.name)
    }

    @Test
    fun courierSessionReachesTheCourierMainScreen() {
        assertEquals(
            "ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity",
            StandInStart.fastLogIn("stored-courier-access", saving("courier")).javaClass.name,
        )
    }

    /** Starts the launcher activity (or [first]) and follows each screen it opens; returns the activities shown. */
    private fun start(run: String, first: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)): List<Activity> {
        var intent = first
        val shown = mutableListOf<Activity>()
        val open = mutableListOf<ActivityController<Activity>>()
        while (intent != null && shown.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(screen, intent).setup()
            // Work the screen starts on background threads lands on the main looper: let it come in.
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            // A night mode change recreates the screen: the controller holds the current instance.
            val activity = controller.get()
            shown += activity
            processState = ProcessLifecycleOwner.get().lifecycle.currentState
            save(activity, File("target/screens/$run/${shown.size}-${screen.simpleName}.png"))
            intent = shadowOf(activity).nextStartedActivity
            // A screen that finished itself when opening the next one goes away, as on a device.
            if (activity.isFinishing) controller.pause().stop().destroy() else open += controller
        }
        // Closed at the end, so that no later test's night mode change recreates them.
        open.forEach { it.destroy() }
        return shown
    }

    /**
     * Android takes a null callback in requestDismissKeyguard (app.ui2.showOverLockScreen passes one);
     * Robolectric's shadow calls it and throws, so the screens shown over the lock screen run in a host
     * that passes only a given callback on.
     */
    @Implements(KeyguardManager::class)
    class Keyguard : ShadowKeyguardManager() {
        @Implementation
        override fun requestDismissKeyguard(activity: Activity, callback: KeyguardManager.KeyguardDismissCallback?) {
            if (callback != null) super.requestDismissKeyguard(activity, callback)
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
