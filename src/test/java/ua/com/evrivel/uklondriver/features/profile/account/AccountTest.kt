package ua.com.evrivel.uklondriver.features.profile.account

import android.app.Activity
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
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
import ua.com.evrivel.uklondriver.RecordsScreens.item
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.theme4.AppColors
import app.sheet.BottomSheetList
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoActivity
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.CourierAccountActivity

/** The account from the stand-in, the phone changed through both codes, stored and shown, the tax number changed and stored under a green saved message; the courier's account, its rating's information and its deletion's care phones. */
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
        // And the driver's rating from the stand-in's profile (4.92).
        assertEquals("4.92", account.findViewById<TextView>(R.id.n_7f0905cf).text.toString())
        // The rating row's name, and no format specifier anywhere on the account.
        assertEquals("Driver rating", account.findViewById<TextView>(R.id.n_7f0905d2).text.toString())
        assertEquals(emptyList<String>(), StandInStart.texts(account).filter { '%' in it })

        val current = follow(account) { account.findViewById<View>(R.id.n_7f0905d7).performClick() }
        // Its buttons name what they do: the care phones, the code to the current number; the code screens' submits.
        assertEquals(listOf("Call support", "Send code"), listOf(R.id.primary_button, R.id.secondary_button).map { current.findViewById<TextView>(it).text.toString() })
        val currentCode = follow(current) { current.findViewById<View>(R.id.secondary_button).performClick() }
        assertEquals("Submit", currentCode.findViewById<TextView>(R.id.n_7f0900c2).text.toString())
        val change = follow(currentCode) { typeCode(currentCode); currentCode.findViewById<View>(R.id.n_7f0900c2).performClick() }
        assertEquals("+380", change.findViewById<TextView>(R.id.tvDialCode).text.toString())
        views(change).filterIsInstance<EditText>().first().setText("501112233")
        StandInStart.idle(1.0)
        val newCode = follow(change) { change.findViewById<View>(R.id.n_7f0900c5).performClick() }
        assertEquals("Submit", newCode.findViewById<TextView>(R.id.n_7f0900c2).text.toString())
        typeCode(newCode)
        newCode.findViewById<View>(R.id.n_7f0900c2).performClick()
        StandInStart.idle(3.0)
        StandInStart.waitUntil { StandInStart.standIn.account("+380501112233")?.get("phone")?.asString == "+380501112233" }
        assertEquals(StandInStart.standIn.http.log.filter { "phone" in it || "code" in it }.toString(), "+380501112233", StandInStart.standIn.account("+380501112233")?.get("phone")?.asString)
        val shown = follow(main) { menu(main).openDriverProfile() }
        assertEquals("+380501112233", shown.findViewById<TextView>(R.id.n_7f0905d7).text.toString())
    }

    /** With screen capture restricted (the debug menu's switch), the account blocks screenshots of its window. */
    @Test
    fun theAccountBlocksScreenCaptureWhileItIsRestricted() {
        val main = mainScreen()
        val blocked = StandInStart.secureFlagWhileCaptureRestricted {
            follow(main) { menu(main).openDriverProfile() }.also { account -> StandInStart.waitUntil { account.findViewById<TextView>(R.id.n_7f0905d8).text.isNotEmpty() } }
        }
        assertEquals(FLAG_SECURE, blocked)
    }

    @Test
    fun theTaxNumberIsChangedFromTheAccountAndStored() {
        val main = mainScreen()
        val account = follow(main) { menu(main).openDriverProfile() }
        val form = follow(account) { account.findViewById<View>(R.id.n_7f09064a).performClick() }
        StandInStart.type(form, "1234567899")
        StandInStart.click(form, form.getString(R.string.save_alt))
        fun stored() = StandInStart.standIn.section("drivers").getAsJsonObject("5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90")["tax_id_number"].asString
        StandInStart.waitUntil { form.getString(R.string.saved_successfully) in StandInStart.texts(form) }
        assertEquals("1234567899", stored())
        assertEquals(true, form.getString(R.string.saved_successfully) in StandInStart.texts(form))
        // The saved message is the success dialog: its title in green, not the error dialog's red.
        val title = StandInStart.node(form, "the saved title") { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == form.getString(R.string.saved_successfully) } }
        assertEquals(AppColors.green, StandInStart.textLayout(title).layoutInput.style.color)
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
        StandInStart.waitUntil { views(code).filterIsInstance<TextView>().any { it.text.toString() == message } }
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
        // The ticket's status title shows in the info block (it went to the screen's own title, which no bar shows):
        // under review, or the neutral status that the screen shows when the status can't be loaded.
        val titles = listOf(R.string.text_review_status_ticket, R.string.text_status_verification).map(status::getString)
        assertEquals(StandInStart.texts(status).toString(), true, StandInStart.waitUntil { StandInStart.texts(status).any { it in titles } })
        val ticket = StandInStart.standIn.section("records").getAsJsonObject("account_deleting_tickets").entrySet().single().value
        assertEquals(true, "NoProfit" in ticket.asJsonObject["reasons"].toString())
    }

    /**
     * A private fleet's driver whose tax number awaits its check: the account's plate asks for the check, marked new
     * with the menu's documents row; once the plate has been seen, the mark goes from both and the plate stays.
     */
    @Test
    fun theTaxChecksPlateLosesItsNewMarkOnceSeen() {
        val saved = listOf("drivers", "session").associateWith { StandInStart.standIn.section(it).deepCopy() }
        try {
            StandInStart.standIn.section("drivers").getAsJsonObject("5f0c8a52-3b1e-4d2a-9c47-8e6b1d2f3a90").run {
                add("tax_id", JsonParser.parseString("{\"number\": \"3012345678\"}"))
                add("payment_providers", JsonParser.parseString("[{\"payment_provider\": \"fondy\", \"is_identified\": false}]"))
            }
            StandInStart.standIn.section("session").run {
                getAsJsonObject("driver_configuration").getAsJsonObject("payment_settings").addProperty("is_p2p_tax_id_number_required", true)
                getAsJsonObject("vehicle").getAsJsonObject("fleet").addProperty("type", "private")
                getAsJsonObject("resources").add("finance", JsonParser.parseString("{\"fondy_identification\": \"https://pay.example/tin\"}"))
            }
            val main = mainScreen()
            val account = follow(main) { menu(main).openDriverProfile() }
            // The plate, with its new mark, on the screen: seen.
            StandInStart.waitUntil { account.findViewById<View>(R.id.n_7f090573).isShown }
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.n_7f090573, R.id.n_7f0902fc).map { account.findViewById<View>(it).visibility })
            // Back on the main screen, its menu's documents row no longer marks the check; nor does the account's plate.
            StandInStart.opened.first { it.get() === main }.pause().resume()
            StandInStart.idle(2.0)
            assertEquals(View.GONE, main.findViewById<View>(R.id.documentsView).visibility)
            val again = follow(main) { menu(main).openDriverProfile() }
            StandInStart.waitUntil { again.findViewById<View>(R.id.n_7f090573).isShown }
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.n_7f090573, R.id.n_7f0902fc).map { again.findViewById<View>(it).visibility })
        } finally {
            StandInStart.freshInstall()
            saved.forEach { (name, section) -> StandInStart.putBack(name, section) }
        }
    }

    @Test
    fun theCouriersAccountShowsTheProfileAndItsRatingsInformationAndItsDeletionListsTheCarePhones() {
        val main = mainScreen(courier = true)
        // The menu's profile and the account show the courier's rating from the stand-in (4.95).
        StandInStart.shows(main, "4.95")
        val account = follow(main) { StandInStart.click(main, "Mykola") }
        assertEquals(CourierAccountActivity::class.java, account.javaClass)
        StandInStart.waitUntil { account.findViewById<TextView>(R.id.tvFullName).text.isNotEmpty() }
        assertEquals(true, account.findViewById<TextView>(R.id.tvFullName).text.contains("Mykola"))
        assertEquals("4.95", account.findViewById<TextView>(R.id.tvTripSummary).text.toString())
        // The rating's button tells what the courier's rating rests on.
        val info = follow(account) { account.findViewById<View>(R.id.imBtnRating).performClick() }
        assertEquals(CourierInfoActivity::class.java, info.javaClass)
        MoneyScreens.shown(info, info.getString(R.string.ratingInfoTitle))
        val delete = follow(account) { account.findViewById<View>(R.id.butRemoveAccount).performClick() }
        delete.findViewById<TextView>(R.id.imageListBottomButton).run { assertEquals("Call support", text.toString()); performClick() }
        fun sheet() = (delete as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSheetList>().singleOrNull()
        StandInStart.waitUntil { sheet()?.view != null }
        val phones = views(sheet()!!.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is BottomSheetList.ListAdapter }
        StandInStart.waitUntil { phones.adapter!!.itemCount == 2 }
        val shown = views(item(phones, 0)).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(shown.toString(), true, shown.any { it.filter(Char::isDigit).endsWith("442000002") })
    }
}
