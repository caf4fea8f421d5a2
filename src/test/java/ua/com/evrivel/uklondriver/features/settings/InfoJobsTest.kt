package ua.com.evrivel.uklondriver.features.settings

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.MoneyScreens.fromMenu
import ua.com.evrivel.uklondriver.MoneyScreens.mainScreen
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.next
import ua.com.evrivel.uklondriver.StandInStart.standIn

/** The driver's help and information, from the main screen's menu after a login against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest : StandInStart.TestBase() {
    private val driver get() = standIn.section("auth").getAsJsonArray("accounts")[0].asJsonObject

    @Test
    fun aboutServiceSendsAMalfunctionReportWithTheDriversDetails() {
        val about = fromMenu(mainScreen(), "Sidebar about service cell")
        // The feedback sheet: the malfunction picked and sent with its button.
        tap(about, about.getString(R.string.otherTxt))
        tap(about, about.getString(R.string.malfunction))
        tap(about, about.getString(R.string.sendFeedbackTxt), -1)
        val chooser = next(about)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The report carries the driver's details from the stand-in's profile.
        val report = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(report, "User phone: ${driver["phone"].asString}" in report)
    }
}
