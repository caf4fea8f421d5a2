package navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.core.app.ApplicationProvider
import app.courier.navigation.CourierNavigator
import app.ui3.Launcher
import my.NotificationChannel2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest

/**
 * The screens shown over the lock screen, and the screens whose first server call fails (no server is
 * reachable here), open from the app's own navigation with a stored session and don't throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.Keyguard::class])
class ScreensFromNavigationTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun screensOpenWithoutThrowing() {
        StandInStart.storeSession("access", "refresh")
        App.setLoggedIn(true)
        val from = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val forResult = from.activityResultRegistry.register("status", ActivityResultContracts.StartActivityForResult()) {}
        val opens = listOf<() -> Unit>(
            // Shown over the lock screen.
            { AppNavigator.openOffer(app, "order-1", System.currentTimeMillis()) },
            { AppNavigator.openChangeOrderRequest(app, "request-1", "order-2", "order-1", System.currentTimeMillis() + 60_000) },
            { AppNavigator.openDeferredOrder(app, "order-1", NotificationChannel2.OVERLAY) },
            { AppNavigator.openDeliveryOrderChanged(app) },
            { CourierNavigator.openOrderChangedInfo(app) },
            // Their first call to the server fails.
            { Launcher.startAboutServiceActivity(app) },
            { Launcher.startDeleteAccountInfoActivity(from) },
            { Launcher.startVehicleApplicationStatusActivity(from, "ticket-1", forResult) },
            { Launcher.startMultiRenvoToActivity(app) },
            { Launcher.startStatisticsActivity(app) },
        )
        for (open in opens) {
            open()
            val intent: Intent = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            // The failing calls run on background threads and come back to the main thread.
            StandInStart.idle(2.0)
            controller.pause().stop().destroy()
        }
    }
}
