package ua.com.evrivel.uklondriver.features.profile.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusActivity

/** Issue 22, job 1: the account from the stand-in, and the phone changed through both codes, stored and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AccountTest : StandInStart.TestBase() {
    private fun typeCode(screen: Activity, code: String = StandInStart.standIn.section("records")["code"].asString) {
        views(screen).filterIsInstance<EditText>().first().setText(code)
        StandInStart.idle(1.0)
    }

    @Test
    fun thePhoneIsChangedWithBothCodesAndShown() {
        val main = mainScreen()
        val account = follow(main) { menu(main).openDriverProfile() }
        // The account shows the driver's first name.
        assertEquals("Taras", account.findViewById<TextView>(R.id.n_7f0905d8).text.toString())

        val current = follow(account) { account.findViewById<View>(R.id.n_7f0905d7).performClick() }
        val currentCode = follow(current) { current.findViewById<View>(R.id.secondary_button).performClick() }
        val change = follow(currentCode) { typeCode(currentCode); currentCode.findViewById<View>(R.id.n_7f0900c2).performClick() }
        views(change).filterIsInstance<EditText>().first().setText("501112233")
        StandInStart.idle(1.0)
        val newCode = follow(change) { change.findViewById<View>(R.id.n_7f0900c5).performClick() }
        typeCode(newCode)
        newCode.findViewById<View>(R.id.n_7f0900c2).performClick()
        StandInStart.idle(3.0)

        assertEquals(StandInStart.standIn.http.log.filter { "phone" in it || "code" in it }.toString(), "+380501112233", StandInStart.standIn.account("+380501112233")?.get("phone")?.asString)
        val shown = follow(main) { menu(main).openDriverProfile() }
        assertEquals(true, shown.findViewById<TextView>(R.id.n_7f0905d7).text.filter(Char::isDigit).endsWith("501112233"))
    }

    @Test
    fun aWrongCodeShowsTheAppsMessageAndChangesNothing() {
        val main = mainScreen()
        val phone = StandInStart.standIn.session("stored-driver-access")!!["phone"].asString
        val account = follow(main) { menu(main).openDriverProfile() }
        val current = follow(account) { account.findViewById<View>(R.id.n_7f0905d7).performClick() }
        val code = follow(current) { current.findViewById<View>(R.id.secondary_button).performClick() }
        typeCode(code, "0000")
        code.findViewById<View>(R.id.n_7f0900c2).performClick()
        StandInStart.idle(2.0)
        val message = code.getString(R.string.wrongCode)
        assertEquals(true, views(code).filterIsInstance<TextView>().any { it.text.toString() == message })
        assertEquals(phone, StandInStart.standIn.session("stored-driver-access")!!["phone"].asString)
    }

    @Test
    fun theAccountsDeletionIsAskedForWithItsReason() {
        val main = mainScreen()
        val account = follow(main) { menu(main).openDriverProfile() }
        val info = follow(account) { account.findViewById<View>(R.id.n_7f0905c0).performClick() }
        val delete = follow(info) { StandInStart.click(info, info.getString(R.string.account_delete_action)) }
        StandInStart.click(delete, delete.getString(R.string.delete_account_reason_no_earnings))
        val status = follow(delete) { StandInStart.click(delete, delete.getString(R.string.evrivel_driver_settings_delete_account_confirm)) }
        assertEquals(DeleteAccountStatusActivity::class.java, status.javaClass)
        val ticket = StandInStart.standIn.section("records").getAsJsonObject("account_deleting_tickets").entrySet().single().value
        assertEquals(true, "NoProfit" in ticket.asJsonObject["reasons"].toString())
    }
}
