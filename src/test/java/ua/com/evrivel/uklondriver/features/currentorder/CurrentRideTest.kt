package ua.com.evrivel.uklondriver.features.currentorder

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import navigation.AppNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart

/** The current ride against the back-end stand-in: the driver logs in, then the taken order's screen opens as the app opens it (AppNavigator). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CurrentRideTest {

    private val standIn get() = StandInStart.standIn
    private fun order() = standIn.section("ride").getAsJsonObject("orders").getAsJsonObject("o-1")

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Drags the screen's swipe action across, as the driver does. */
    private fun swipe(activity: Activity) {
        val view = activity.findViewById<View>(R.id.n_7f090513)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to view.width * 0.5f, MotionEvent.ACTION_MOVE to view.width * 0.9f, MotionEvent.ACTION_UP to view.width * 0.9f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.height / 2f, 0)) }
        StandInStart.idle(3.0)
    }

    /** Each test takes the stand-in's order o-1 as it was taken: accepted. */
    @Before
    fun takeTheOrder() {
        order().addProperty("status", "accepted")
        order().getAsJsonArray("order_items").forEach { it.asJsonObject.addProperty("status", "accepted") }
    }

    @After
    fun close() = StandInStart.closeAll()

    @Test
    fun theTakenOrderShowsAndTheSwipesRunItToTheRating() {
        logIn()
        val screen = StandInStart.open(screenIntent())

        val shown = StandInStart.texts(screen).joinToString("|")
        assertTrue(shown, "185.50" in shown && "Khreshchatyk St" in shown && "4.9" in shown)
        for (status in listOf("arrived", "running", "completed")) {
            swipe(screen)
            assertEquals(status, order()["status"].asString)
        }
        // The finished ride's rating screen, with the ride's price.
        val rating = StandInStart.open(StandInStart.next(screen))
        assertTrue(StandInStart.texts(rating).toString(), rating is RatingActivity && StandInStart.texts(rating).any { "185.50" in it })
    }

    @Test
    fun theRideIsCancelledWithAReason() {
        logIn()
        val screen = StandInStart.open(screenIntent())
        screen.findViewById<View>(R.id.confirmButton).performClick()
        StandInStart.idle(1.0)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.label_dialog_cancel_order).performClick()
        val reasons = StandInStart.open(StandInStart.next(screen))
        val reasonTexts = StandInStart.texts(reasons)
        assertTrue(reasonTexts.toString(), reasons.getString(R.string.item_order_cancel_reason_rider_absence) in reasonTexts &&
            reasons.getString(R.string.item_order_cancel_reason_traffic_jam) in reasonTexts)
        StandInStart.click(reasons, reasons.getString(R.string.item_order_cancel_reason_rider_absence))
        StandInStart.idle(3.0)
        assertTrue(standIn.http.log.toString(), "POST /api/v1/orders/o-1/cancel-result 200" in standIn.http.log)
    }

    @Test
    fun theChatShowsTheMessagesAndSendsOne() {
        logIn()
        // The current order's chat (its showDialog: Router.openChat with the order's and the rider's ids).
        val screen = StandInStart.open(screenIntent()) as CurrentOrderActivity
        screen.showDialog("o-1", "r-1")
        val chat = StandInStart.open(StandInStart.next(screen))
        StandInStart.idle(3.0)
        assertTrue(texts(chat.window.decorView).toString(), "I'm at the entrance" in texts(chat.window.decorView))

        val input = chat.window.decorView.findViewsOfType(com.stfalcon.chatkit.messages.MessageInput::class.java).single()
        input.inputEditText.setText("On my way")
        input.button.performClick()
        StandInStart.idle(3.0)
        val messages = standIn.section("ride").getAsJsonObject("chats").getAsJsonObject("o-1/r-1").getAsJsonArray("messages")
        assertEquals("On my way", messages.last().asJsonObject["content"].asJsonObject["plain_text"].asJsonObject["message"].asString)
    }

    private fun screenIntent(): android.content.Intent {
        AppNavigator.startCurrentOrderActivity(RuntimeEnvironment.getApplication(), "o-1")
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun <T : View> View.findViewsOfType(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOfType(type) } } ?: emptyList())

    companion object {
        private var loggedIn = false

        /** The driver logs in once a class: the session stays stored for the next test. */
        fun logIn() {
            if (!loggedIn) StandInStart.logIn("+380501234567")
            loggedIn = true
        }

        @JvmStatic @BeforeClass
        fun startBackEnd() { StandInStart.start() }
    }
}
