package app.session

import android.app.Activity
import android.content.Intent
import app.login.AuthScreen
import app.ui3.Launcher
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.service.NetService

/** The driver of data.json logged in, its NetService running, for the tests of what runs over the TCP connection. */
object OnlineDriver {
    const val PHONE = "+380501234567"
    const val ID = "5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90"

    /**
     * The one-time-code screen of [PHONE], its code filled in from the SMS (SmsRetrieverReceiver), to the
     * screen the login opens; the NetService the login starts is created. Returns the screen and the service.
     */
    fun logIn(): Pair<Activity, NetService> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        Launcher.openNextScreen(app, PHONE, true, null, AuthScreen.LOGIN_ACTIVITY)
        val codeScreen = StandInStart.open(shadowOf(app).nextStartedActivity)
        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code: " + StandInStart.standIn.account(PHONE)!!["code"].asString),
        )
        val main = StandInStart.open(StandInStart.next(codeScreen))
        val service = Robolectric.buildService(NetService::class.java, shadowOf(app).nextStartedService!!).create().get()
        StandInStart.idle(1.0)
        return main to service
    }
}
