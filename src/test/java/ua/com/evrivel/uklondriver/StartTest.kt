package ua.com.evrivel.uklondriver

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AccessToken
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, as the manifest gives it: the Application, then the launcher activity, then each screen it
 * opens. Each screen shown is saved as a PNG under target/screens/<run>/ (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun freshInstallReachesTheLoginScreen() {
        assertEquals("ua.com.evrivel.uklondriver.features.login.first.FirstLoginActivity", start("fresh-install").last().javaClass.name)
    }

    @Test
    fun storedSessionReachesTheMainScreen() {
        // The login flow ends by storing the token it was given (TokenWasChangedUseCase -> SettingsStore.setAuthToken).
        val settings: SettingsStore = (app as DIAware).di.direct.instance()
        runBlocking { settings.setAuthToken(AccessToken("access", "refresh", "driver", "bearer", 3600, "2026-12-15T00:00:00Z", "2026-12-15T01:00:00Z")) }
        assertEquals("ua.com.evrivel.uklondriver.features.main.MainActivity", start("logged-in").last().javaClass.name)
    }

    /** Starts the launcher activity and follows each screen it opens; returns the activities shown. */
    private fun start(run: String): List<Activity> {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val shown = mutableListOf<Activity>()
        while (intent != null && shown.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            shown += activity
            save(activity, File("target/screens/$run/${shown.size}-${screen.simpleName}.png"))
            intent = shadowOf(activity).nextStartedActivity
        }
        return shown
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
