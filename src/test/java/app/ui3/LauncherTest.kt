package app.ui3

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.domain.OrderKind
import app.login.AuthScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun walletDetailsGetsTheWalletItLoads() {
        Launcher.startWalletDetailsActivity(activity, walletId = "w-7", navigateToTransactions = false)

        val intent = next()
        assertEquals("ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsActivity", intent.component?.className)
        assertEquals("w-7", intent.getStringExtra("WALLET_ID_EXTRA"))
    }

    @Test
    fun chatGetsOrderRiderAndKind() {
        Launcher.startChatActivity(activity, "order-1", "rider-2", orderKind = OrderKind.DELIVERY)

        val intent = next()
        assertEquals("ua.com.evrivel.uklondriver.features.chats.riderchat.ChatActivity", intent.component?.className)
        assertEquals("order-1", intent.getStringExtra("EXTRA_ORDER_ID"))
        assertEquals("rider-2", intent.getStringExtra("EXTRA_RIDER_ID"))
        assertEquals(OrderKind.DELIVERY, intent.getSerializableExtra("EXTRA_ORDER_TYPE"))
    }

    @Test
    fun aKnownDriverConfirmsWithACodeANewOneGoesToTheForm() {
        Launcher.openNextScreen(activity, "+380501112233", true, null, AuthScreen.PASSWORD_ACTIVITY)
        val code = next()
        assertEquals("ua.com.evrivel.uklondriver.features.login.otc.OneTimeCodeActivity", code.component?.className)
        assertEquals("+380501112233", code.getStringExtra("EXTRA_PHONE_NUMBER"))
        assertEquals(AuthScreen.PASSWORD_ACTIVITY, code.getSerializableExtra("EXTRA_LAUNCHING_ACTIVITY"))

        Launcher.openNextScreen(activity, "+380501112233", false, null, AuthScreen.PASSWORD_ACTIVITY)
        val form = next()
        assertEquals("ua.com.evrivel.uklondriver.features.login.LoginActivity", form.component?.className)
        assertEquals("+380501112233", form.getStringExtra("extra_phone_number"))
    }

    @Test
    fun restartAfterLogoutOpensTheFirstLoginInAFreshTaskWithTheAction() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        Launcher.restartApp(app, action = "logout")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("ua.com.evrivel.uklondriver.features.login.first.FirstLoginActivity", intent.component?.className)
        assertEquals("logout", intent.getStringExtra("action"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
