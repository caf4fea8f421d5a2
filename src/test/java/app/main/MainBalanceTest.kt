package app.main

import android.view.View
import android.widget.TextView
import app.session.OnlineDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.standIn
import java.net.HttpURLConnection
import java.net.URL

/** The wallet's balance in the main screen's menu (its wallet row), and a change of it that the stand-in pushes over TCP (57). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MainBalanceTest : StandInStart.TestBase() {
    @Test
    fun aTransferMadeElsewhereShowsItsNewBalanceOnTheMainScreen() {
        val (main, _) = OnlineDriver.logIn()
        val balance = main.findViewById<View>(R.id.walletCell).findViewById<TextView>(R.id.tvCellMainAdditional)
        fun shown() = balance.text.toString().takeIf { balance.visibility == View.VISIBLE }.orEmpty()
        assertTrue(shown(), StandInStart.waitUntil { shown().startsWith("1 250.50") })
        // 200 sent to the driver's card from another device: the stand-in lowers the balance and pushes it.
        (URL(standIn.baseUrl + "/api/v1/wallets/wallet-driver-1/payment-cards/card-d1/transfers").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer stored-driver-access")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"amount": 200}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        assertTrue(shown(), StandInStart.waitUntil { shown().startsWith("1 050.50") })
    }
}
