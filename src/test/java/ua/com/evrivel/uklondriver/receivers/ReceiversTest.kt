package ua.com.evrivel.uklondriver.receivers

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.main.MainActivity

/** Issue 25, job 3: what the system's broadcasts bring reaches the screen that listens for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ReceiversTest {

    @After
    fun closeScreens() = StandInStart.closeAll()

    /** The code that the SMS brings is filled in on the one-time-code screen, which logs in with it. */
    @Test
    fun theSmsWithTheCodeLogsInFromTheCodeScreen() {
        val code = StandInStart.toCodeScreen(DRIVER)
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: ${StandInStart.standIn.account(DRIVER)!!["code"].asString}")
        code.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)

        assertEquals(MainActivity::class.java.name, StandInStart.next(code).component!!.className)
    }

    companion object {
        private const val DRIVER = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun startTheBackEnd() {
            StandInStart.start()
        }
    }
}
