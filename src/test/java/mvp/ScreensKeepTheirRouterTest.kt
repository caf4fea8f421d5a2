/*
 * Opens each of seven screens through the app's own launch calls, builds the activity Robolectric
 * would start from the captured intent, and checks that the presenter behind it holds that very
 * activity as its router. A session is stored and the logged-in flag set once before the loop, and
 * each screen is torn down before the next one opens.
 */
package mvp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.payment.PaymentAction
import app.payment4.PaymentProvider.RequiredFields
import app.ui3.Launcher
import navigation.AppNavigator
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StartTest
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

/**
 * The screens that attach their view, then set what it shows, then attach the router: each opens from the
 * app's own navigation with its extras, and its presenter keeps the screen as its router (a presenter whose
 * view hooks ran before the router came closes through a null router and throws).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.Keyguard::class])
class ScreensKeepTheirRouterTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun screensOpenWithTheirExtras() {
        StandInStart.storeSession("access", "refresh")
        App.setLoggedIn(true)
        // A resumed plain activity for the launch calls that need an activity, or a view inside
        // one, rather than the application context.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opens = listOf<() -> Unit>(
            { AppNavigator.openChangeOrderRequest(app, "request-1", "order-2", "order-1", System.currentTimeMillis() + 60_000) },
            { AppNavigator.startCurrentOrderActivity(app, "order-1") },
            { Launcher.startInfoActivityWithValues(app, InfoPresenter.InfoType.GUARANTEED_EARNINGS, null, null) },
            { Launcher.startChatActivity(app, "order-1", "rider-1") },
            { Launcher.startArchiveBonusDetailsActivity(from, "calculation-1") },
            { Launcher.startRefillWithInternalPaymentSystemActivity(app, "wallet-1", PaymentAction.TRANSFER_MONEY, RequiredFields.FullCardFields) },
            { Launcher.openImageWithTransition(from, View(from), "document-1", null) },
        )
        for (open in opens) {
            open()
            // A call given the application context is recorded on the application's shadow, and
            // one given from on that activity's shadow. Reading the next started intent takes it
            // off the queue, so each pass sees only its own.
            val intent: Intent = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val screen = controller.get()
            // The class name is the failure message, naming the screen whose presenter lost it.
            assertSame(intent.component!!.className, screen, presenterOf(screen).router)
            controller.pause().stop().destroy()
        }
    }

    /**
     * Reads the backing field that a by lazy presenter property compiles to. getDeclaredField
     * looks only at the screen's own class, and reading value creates the presenter if nothing has
     * yet.
     */
    private fun presenterOf(screen: Activity): BasePresenter<*, *> {
        val field = screen.javaClass.getDeclaredField("presenter\$delegate").apply { isAccessible = true }
        return (field.get(screen) as Lazy<*>).value as BasePresenter<*, *>
    }
}
