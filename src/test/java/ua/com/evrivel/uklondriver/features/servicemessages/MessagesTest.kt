package ua.com.evrivel.uklondriver.features.servicemessages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.RecordsScreens.openMenuByTouch
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.messages.CourierMessagesActivity
import ua.com.evrivel.uklondriver.features.main.MainActivity
import ua.com.evrivel.uklondriver.features.newsandproposals.NewsAndProposalsActivity
import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsActivity

/** The service messages and the news from the stand-in, each marked read once shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MessagesTest : StandInStart.TestBase() {
    /**
     * Returns the status of the single notification with this id; single throws if the id is
     * missing or repeated, so a test fails instead of reading the wrong item.
     */
    private fun status(id: String) = StandInStart.standIn.section("records").getAsJsonArray("notifications")
        .map { it.asJsonObject }.single { it["id"].asString == id }["status"].asString

    @Test
    fun serviceMessagesAndNewsAreShownAndMarkedRead() {
        val main = mainScreen()
        val messages = follow(main) { (main as MainActivity).showServiceMessages() }
        assertEquals(ServiceMessagesActivity::class.java, messages.javaClass)
        // The system list must have been answered with 200 before the listed texts are checked.
        assertTrue(StandInStart.waitUntil { answered("GET /api/v1/driver-notifications/system 200").isNotEmpty() })
        // The stand-in's two service messages are listed; the unread one shown is marked read as the screen is left.
        assertTrue(MoneyScreens.shown(messages, "Documents approved").contains("Fleet notice"))
        // Lets pending work run before the back press; the comment above ties marking the message
        // read to leaving the screen.
        StandInStart.idle(1.0)
        (messages as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { status("n-101") == "viewed" })

        val news = follow(main) { menu(main).openNotifications() }
        assertEquals(NewsAndProposalsActivity::class.java, news.javaClass)
        // Asserted without waiting, so the marketing request must already be answered when follow
        // returns the news screen.
        assertTrue(answered("GET /api/v1/driver-notifications/marketing 200").isNotEmpty())
        // An unread news item opens with its details, which mark it read.
        val details = follow(news) { StandInStart.click(news, "Weekend bonus") }
        assertEquals(NewsAndProposalsDetailsActivity::class.java, details.javaClass)
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { status("n-201") == "viewed" })
    }

    /** The menu's news and service messages rows, each touched on the menu opened by its button, open their screens with the test's own items. */
    @Test
    fun theMenusNewsAndServiceMessagesRowsOpenTheirScreensOnATouch() {
        val notifications = StandInStart.standIn.section("records").getAsJsonArray("notifications")
        // Both items are already viewed, one marketing for the news screen and one system for the
        // service messages screen.
        val own = com.google.gson.JsonParser.parseString("""[
            {"id": "n-721", "category": "marketing", "title": "Night shift bonus", "message": "Drive 10 trips after midnight and get 300 UAH.", "sent_at": 1765900000, "status": "viewed", "delivery_type": "push"},
            {"id": "n-722", "category": "system", "title": "Office moved", "message": "The Podil office now works at Naberezhna St, 8.", "sent_at": 1765900000, "status": "viewed", "delivery_type": "push"}]""").asJsonArray
        notifications.addAll(own)
        try {
            val main = mainScreen()
            // Reopens the menu by touch before each row, then touches the first view whose content
            // description equals the row name; first throws if no view matches.
            fun touched(row: String): android.app.Activity {
                openMenuByTouch(main)
                return follow(main) { StandInStart.touch(views(main).first { it.contentDescription == row }) }
            }
            val news = touched("Sidebar news and proposals cell")
            assertEquals(NewsAndProposalsActivity::class.java, news.javaClass)
            StandInStart.shows(news, "Night shift bonus", "Drive 10 trips after midnight and get 300 UAH.")
            val messages = touched("Sidebar service messages cell")
            assertEquals(ServiceMessagesActivity::class.java, messages.javaClass)
            StandInStart.shows(messages, "Office moved", "The Podil office now works at Naberezhna St, 8.")
        } finally {
            // Membership in own removes exactly the two added items, even after a failed
            // assertion.
            notifications.removeAll { it in own }
        }
    }

    @Test
    fun theCouriersMessagesAreShownWithTheirDayAndMarkedRead() {
        // A courier session, unlike the driver's mainScreen in the two tests above.
        val main = StandInStart.fastLogIn("stored-courier-access")
        StandInStart.click(main, main.getString(R.string.messages))
        // next gives the intent the Messages tap started; open turns it into the screen under
        // test.
        val messages = StandInStart.open(StandInStart.next(main))
        assertEquals(CourierMessagesActivity::class.java, messages.javaClass)
        // Both service messages, the day of each from its date-time; the unread one is marked read at the stand-in.
        val shown = MoneyScreens.shown(messages, "Your driving licence has been checked and approved.")
        // The failure message lists every text shown, so a missing message or day is visible.
        assertTrue(shown.toString(), "The Kyiv Park office is closed on Sunday." in shown && shown.any { "15.12.2025" in it })
        // The courier screen marks the same n-101 notification that the driver test marks.
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { status("n-101") == "viewed" })
    }
}
