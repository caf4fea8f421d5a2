package ua.com.evrivel.uklondriver.features.login

import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.Config
import android.Manifest
import android.content.Context
import android.credentials.CredentialManager
import android.os.CancellationSignal
import android.os.Looper
import android.os.OutcomeReceiver
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import java.time.Duration
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executor
import ua.com.evrivel.uklondriver.features.login.jalritia.JalriTiaActivity
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeActivity
import ua.com.evrivel.uklondriver.features.agreement.DriverAgreementActivity
import ua.com.evrivel.uklondriver.features.login.fastlogin.FastLoginActivity
import ua.com.evrivel.uklondriver.features.login.first.FirstLoginActivity
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusActivity
import ua.com.evrivel.uklondriver.MoneyScreens
import ua.com.evrivel.uklondriver.RecordsScreens
import ua.com.evrivel.uklondriver.features.web.WebActivity
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.main.MainActivity
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusActivity

/** The login jobs from the app's start, through its own screens and container, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LoginJobsTest : StandInStart.TestBase() {

    private val settings: SettingsStore get() = (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance()

    // The settings store lives as long as the JVM: each test leaves a fresh install behind.
    override fun closeScreens() {
        super.closeScreens()
        runBlocking { settings.resetAll() }
    }

    /** Phone and code typed on the login screens: the main screen gets the profile the stand-in holds, and the token is kept. */
    @Test
    fun phoneAndCodeLogInReachesTheMainScreenWithTheProfile() {
        val main = StandInStart.logIn(DRIVER)

        assertEquals(MainActivity::class.java, main.javaClass)
        val session = StandInStart.standIn.session(runBlocking { settings.getAuthToken() }?.accessToken)
        assertNotNull(session)
        val driver = StandInStart.standIn.section("drivers").getAsJsonObject(StandInStart.standIn.account(session!!["phone"].asString)!!["driver"].asString)
        assertTrue(StandInStart.texts(main).toString(), StandInStart.texts(main).any { driver["first_name"].asString in it })
    }

    /** The dial code picker lists the countries the stand-in serves; the one chosen gives the login screen its dial code. */
    @Test
    fun theDialCodePickerGivesTheLoginScreenTheCountryChosen() {
        val countries = StandInStart.standIn.section("session").getAsJsonArray("countries")
        val uzbekistan = JsonObject().apply { addProperty("id", 2); addProperty("name", "Uzbekistan"); addProperty("code", "UZ"); add("cities", JsonArray()) }
        countries.add(uzbekistan)
        try {
            val login = StandInStart.toLoginScreen()
            login.findViewById<View>(R.id.dialCodeText).performClick()
            val request = StandInStart.next(login)
            val picker = StandInStart.open(request)
            assertEquals(JalriTiaActivity::class.java, picker.javaClass)
            val row = String.format(picker.getString(R.string.country_selection_item_format), picker.getString(R.string.uzbekistan), "+998")
            assertTrue(MoneyScreens.shown(picker, row).toString(), row in StandInStart.texts(picker))
            assertFalse(picker.isFinishing)
            MoneyScreens.tap(picker, row)
            assertTrue(picker.isFinishing)
            shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
            assertEquals("+998", login.findViewById<TextView>(R.id.dialCodeText).text.toString().filter { it == '+' || it.isDigit() })
        } finally {
            countries.remove(uzbekistan)
        }
    }

    /** The login screen's dial code is a served country's (the test host's US is not served): a local number typed without the picker logs in with it. */
    @Test
    fun aLocalNumberLogsInWithTheServedCountrysDialCode() {
        val login = StandInStart.toLoginScreen()
        StandInStart.waitUntil { login.findViewById<TextView>(R.id.dialCodeText).text.isNotEmpty() }
        assertEquals("+380", login.findViewById<TextView>(R.id.dialCodeText).text.toString())
        login.findViewById<EditText>(R.id.loginEditable).setText(DRIVER.removePrefix("+380"))
        login.findViewById<View>(R.id.buttonPhoneLogin).performClick()
        val code = StandInStart.open(StandInStart.next(login))
        StandInStart.type(code, StandInStart.standIn.account(DRIVER)!!["code"].asString)
        assertEquals(MainActivity::class.java.name, StandInStart.next(code).component!!.className)
    }

    /** The code screen offers to send the code again once its minute is over; the stand-in sends it again. */
    @Test
    fun theCodeScreenSendsTheCodeAgainOnceItsTimerRunsOut() {
        val account = StandInStart.standIn.account(DRIVER)!!
        val code = StandInStart.toCodeScreen(DRIVER)
        val sent = account["codes_sent"].asInt
        assertFalse(StandInStart.texts(code).toString(), code.getString(R.string.resend) in StandInStart.texts(code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        StandInStart.click(code, code.getString(R.string.resend))
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { account["codes_sent"].asInt == sent + 1 })
    }

    /** The code typed, the driver leaves the app while it is checked: back on the code screen, the login goes on to the main screen. */
    @Test
    fun aCodeCheckedWhileTheDriverIsAwayOpensTheMainScreenOnReturn() {
        val code = StandInStart.toCodeScreen(DRIVER)
        val screen = StandInStart.opened.last()
        // Typed without StandInStart.type, whose idle would let the check end before the screen stops.
        StandInStart.node(code, "a text field") { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString(StandInStart.standIn.account(DRIVER)!!["code"].asString))
        screen.pause().stop()
        StandInStart.idle(5.0)
        screen.start().resume()
        assertEquals(MainActivity::class.java.name, StandInStart.next(code).component!!.className)
    }

    /** A wrong password shows the app's message; the right one (the stand-in checks its MD5) opens the main screen. */
    @Test
    fun passwordLogInRefusesAWrongPasswordAndReachesTheMainScreen() {
        val login = StandInStart.toLoginScreen()
        login.findViewById<EditText>(R.id.loginEditable).setText(DRIVER)
        login.findViewById<EditText>(R.id.passwordEditable).setText("Taxi2023!")
        login.findViewById<View>(R.id.buttonPasswordLogin).performClick()
        assertShows(login, R.string.error_login_or_password)
        // The error's one button reads what it does, in its colour on the dialog's white, and closes it.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).run {
            assertEquals("Ok", text.toString())
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(currentTextColor, android.graphics.Color.WHITE) >= 4.5)
            performClick()
        }
        assertTrue(StandInStart.waitUntil { !ShadowDialog.getLatestDialog().isShowing })

        login.findViewById<EditText>(R.id.passwordEditable).setText(StandInStart.standIn.account(DRIVER)!!["password"].asString)
        login.findViewById<View>(R.id.buttonPasswordLogin).performClick()
        assertEquals(MainActivity::class.java.name, StandInStart.next(login).component!!.className)
        assertNotNull(StandInStart.standIn.session(runBlocking { settings.getAuthToken() }?.accessToken))
    }

    /** FirstLogin's register button opens the registration page; a wrong code shows the app's message; an unfinished registration goes on on its ticket's page. */
    @Test
    fun registrationOpensTheRegistrationPageAndTheTicketOfAnUnfinishedOne() {
        val firstLogin = StandInStart.firstLogin()
        StandInStart.click(firstLogin, firstLogin.getString(R.string.first_login_register_button))
        assertEquals(WebActivity::class.java.name, StandInStart.next(firstLogin).component!!.className)
        StandInStart.closeAll()

        val code = StandInStart.toCodeScreen(UNREGISTERED)
        StandInStart.type(code, "0000")
        assertShows(code, R.string.invalid_code_error)
        StandInStart.type(code, StandInStart.standIn.account(UNREGISTERED)!!["code"].asString)
        val ticket = StandInStart.next(code)
        assertEquals(WebActivity::class.java.name, ticket.component!!.className)
        assertTrue(ticket.extras.toString(), ticket.extras!!.keySet().any { ticket.extras!!.get(it) == StandInStart.standIn.account(UNREGISTERED)!!["registration_url"].asString })
    }

    /** A driver without a fleet logs in to the registration status screen, which stays and lists the stand-in's driver-care phones. */
    @Test
    fun driverWithoutFleetStaysOnTheRegistrationStatusWithTheCarePhones() {
        val status = StandInStart.logIn(NO_FLEET)
        assertEquals(RegisterStatusActivity::class.java, status.javaClass)
        assertFalse(status.isFinishing)
        // The driver helper and the driver media (the stand-in gives no club address) show their art and their words, one
        // under another above the action; the close button shows its art.
        assertTrue(StandInStart.waitUntil { !status.findViewById<View>(R.id.n_7f09029c).isShown })
        StandInStart.underEachOther(status.window.decorView, status.getString(R.string.driverHelp), status.getString(R.string.driverMedia), "Call support")
        assertTrue(listOf(R.id.n_7f09029b, R.id.n_7f09029d).all { status.findViewById<View>(it).findViewById<android.widget.ImageView>(R.id.imageView).drawable != null })
        assertTrue(status.findViewById<android.widget.ImageButton>(R.id.n_7f09022c).run { isShown && drawable != null })
        RecordsScreens.views(status).first { it is TextView && it.text == "Call support" }.performClick()
        val phones = StandInStart.standIn.section("help").getAsJsonObject("drivercare_contacts").getAsJsonArray("phones").map { it.asString }
        phones.forEach { assertShows(status, it) }
        // The sheet's header above its phones.
        StandInStart.underEachOther(ShadowDialog.getLatestDialog().window!!.decorView, status.getString(R.string.title_call_center), *phones.toTypedArray())
        // And all on the screen (the header's background, as high as the window, pushed them under it).
        StandInStart.onScreen(ShadowDialog.getLatestDialog().window!!.decorView, status.getString(R.string.title_call_center), *phones.toTypedArray())
    }

    /**
     * With the driver club's address served (other data than the stand-in's), the registration status shows all three
     * links and still its close button on the screen; the driver media's sheet shows the served networks' rows on it.
     */
    @Test
    fun theRegistrationStatusWithTheClubShowsItsCloseButtonAndTheMediaSheetItsRows() {
        val knowledge = StandInStart.standIn.section("session").getAsJsonObject("resources").getAsJsonObject("knowledge_base")
        knowledge.addProperty("driver_club", "https://club.taxi.example/drivers")
        try {
            val status = StandInStart.logIn(NO_FLEET)
            assertTrue(StandInStart.waitUntil { status.findViewById<View>(R.id.n_7f09029c).isShown })
            val window = android.graphics.Rect(0, 0, status.window.decorView.width, status.window.decorView.height)
            val close = status.findViewById<View>(R.id.n_7f09022c)
            assertTrue("${StandInStart.box(close)} within $window", close.isShown && close.height > 0 && window.contains(StandInStart.box(close)))
            status.findViewById<View>(R.id.n_7f09029d).performClick()
            val networks = arrayOf(status.getString(R.string.telegram), status.getString(R.string.instagram))
            assertTrue(StandInStart.waitUntil { StandInStart.texts(status).containsAll(networks.toList()) })
            StandInStart.onScreen(ShadowDialog.getLatestDialog().window!!.decorView, *networks)
        } finally {
            knowledge.remove("driver_club")
        }
    }

    /** A driver whose account's deletion is asked for logs in to the deletion's status; withdrawing it there removes the ticket at the stand-in and the login goes on. */
    @Test
    fun aDriverWhoseDeletionIsAskedForLogsInToItsStatusAndWithdrawsIt() {
        val profile = StandInStart.standIn.section("drivers").getAsJsonObject(StandInStart.standIn.account(DRIVER)!!["driver"].asString)
        val tickets = StandInStart.standIn.section("records").getAsJsonObject("account_deleting_tickets")
        tickets.add("del-login", JsonObject().apply { addProperty("id", "del-login"); addProperty("status", "sent") })
        profile.addProperty("account_deleting_ticket_id", "del-login")
        try {
            val status = StandInStart.logIn(DRIVER)
            assertEquals(DeleteAccountStatusActivity::class.java, status.javaClass)
            assertShows(status, R.string.text_under_review_status_ticket)
            StandInStart.underEachOther(status.window.decorView, status.getString(R.string.text_under_review_status_ticket), "Status: Driver registration application status on review", status.getString(R.string.delete_account_status_cancel_request))
            assertTrue(listOf(R.id.n_7f09022c, R.id.n_7f090455).all { status.findViewById<android.widget.ImageButton>(it).drawable != null })
            status.findViewById<View>(R.id.n_7f0900ee).performClick()
            assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { !tickets.has("del-login") })
            assertEquals(MainActivity::class.java.name, StandInStart.next(status).component!!.className)
        } finally {
            tickets.remove("del-login")
            profile.add("account_deleting_ticket_id", null)
        }
    }

    /** A new start after a login: FirstLogin sends the known account to the fast login, titled with its phone, whose login button reaches the main screen. */
    @Test
    fun storedSessionLogsInAgainThroughTheFastLogin() {
        StandInStart.logIn(DRIVER)
        StandInStart.closeAll()
        val screens = mutableListOf<Activity>()
        val fastLoginTexts = mutableListOf<String>()
        val main = StandInStart.fastLogIn("stored-driver-access") { screens += it; if (it is FastLoginActivity) fastLoginTexts += StandInStart.texts(it) }
        assertEquals(listOf(FirstLoginActivity::class.java, FastLoginActivity::class.java, MainActivity::class.java), screens.map { it.javaClass })
        assertTrue(fastLoginTexts.toString(), DRIVER in fastLoginTexts)
        val driver = StandInStart.standIn.section("drivers").getAsJsonObject(StandInStart.standIn.account(DRIVER)!!["driver"].asString)
        assertShows(main, driver["first_name"].asString)
    }

    /** A both-ways account logs in to the choice of the service and chooses delivery: the courier main screen opens. */
    @Test
    fun bothWaysAccountChoosesDeliveryAndReachesTheCourierMainScreen() {
        val select = StandInStart.logIn(BOTH_WAYS)
        assertEquals(SelectServiceTypeActivity::class.java, select.javaClass)
        StandInStart.click(select, select.getString(R.string.courierServiceTypeTitle))
        StandInStart.click(select, select.getString(R.string.select_service_type_confirm))
        assertEquals(CourierMainActivity::class.java.name, StandInStart.next(select).component!!.className)
    }

    /** A both-ways account chooses the taxi: the driver accepts the region's agreement (the stand-in records it) and reaches the main screen. */
    @Test
    fun bothWaysAccountChoosesTheTaxiAcceptsTheAgreementAndReachesTheMainScreen() {
        val select = StandInStart.logIn(BOTH_WAYS)
        StandInStart.click(select, select.getString(R.string.driverServiceTypeTitle))
        StandInStart.click(select, select.getString(R.string.select_service_type_confirm))
        val agreement = StandInStart.open(StandInStart.next(select))
        assertEquals(StandInStart.standIn.http.log.toString(), DriverAgreementActivity::class.java, agreement.javaClass)
        StandInStart.click(agreement, agreement.getString(R.string.agreed_with_agreement))
        StandInStart.click(agreement, agreement.getString(R.string.sign))
        assertEquals(MainActivity::class.java.name, StandInStart.next(agreement).component!!.className)
        val accepted = StandInStart.standIn.state.getAsJsonArray("agreements")[0].asJsonObject.getAsJsonArray("accepted_by")
        assertTrue(accepted.toString(), accepted.any { it.asString == StandInStart.standIn.account(BOTH_WAYS)!!["driver"].asString })
    }

    /** The menu's finish-work cell logs out: the app restarts at FirstLogin and the stored session is gone. */
    @Test
    fun logOutFromTheMenuRestartsAtFirstLoginWithTheSessionGone() {
        val main = StandInStart.logIn(DRIVER)
        main.findViewById<ViewGroup>(R.id.finishWorkCell).performClick()
        assertEquals(FirstLoginActivity::class.java.name, StandInStart.next(main).component!!.className)
        assertTrue(StandInStart.waitUntil { runBlocking { settings.getAuthToken() }?.accessToken.isNullOrEmpty() })
    }

    /**
     * The courier's settings open the passkeys the stand-in holds; one deleted after its confirmation is gone at the stand-in,
     * and the screen offers to make one: the device's authenticator makes it for the stand-in's options, which keeps it.
     */
    @Test
    @Config(shadows = [DeviceCredentialService::class])
    fun courierSettingsListThePasskeysDeleteOneAndMakeANewOneAtTheStandIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        val main = StandInStart.logIn(COURIER)
        assertEquals(CourierMainActivity::class.java, main.javaClass)
        StandInStart.click(main, main.getString(R.string.settings))
        val settings = StandInStart.open(StandInStart.next(main))
        StandInStart.click(settings, settings.getString(R.string.passkeysLabel))
        val passkeys = StandInStart.open(StandInStart.next(settings))
        val keys = StandInStart.standIn.account(COURIER)!!.getAsJsonArray("passkeys")
        val device = keys[0].asJsonObject["user_handle"].asString
        assertShows(passkeys, device)
        StandInStart.click(passkeys, device, SemanticsActions.OnLongClick)
        StandInStart.click(passkeys, passkeys.getString(locale.R.string.driver_common_delete))
        assertTrue(keys.toString(), StandInStart.waitUntil { keys.isEmpty })
        StandInStart.click(passkeys, passkeys.getString(locale.R.string.driver_passkey_create_button))
        assertTrue(keys.toString(), StandInStart.waitUntil { keys.size() == 1 })
        assertShows(passkeys, keys[0].asJsonObject["user_handle"].asString)
    }

    /**
     * The platform's credential service, which this host hasn't got (Robolectric's has no provider behind it): the
     * device's passkey authenticator makes a passkey for the options that the app hands it, signing nothing.
     */
    @Implements(CredentialManager::class, minSdk = 34)
    class DeviceCredentialService {
        @Implementation
        fun createCredential(
            context: Context,
            request: android.credentials.CreateCredentialRequest,
            cancellationSignal: CancellationSignal?,
            executor: Executor,
            callback: OutcomeReceiver<android.credentials.CreateCredentialResponse, android.credentials.CreateCredentialException>,
        ) {
            val options = (CreateCredentialRequest.createFrom(request.type, request.credentialData, request.candidateQueryData, false, null) as CreatePublicKeyCredentialRequest)
                .requestJson.let(::JSONObject)
            fun base64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
            val clientData = JSONObject().put("type", "webauthn.create").put("challenge", options.getString("challenge"))
            val id = base64(UUID.randomUUID().toString())
            val passkey = JSONObject().put("id", id).put("rawId", id).put("type", "public-key").put(
                "response",
                JSONObject().put("clientDataJSON", base64(clientData.toString())).put("attestationObject", base64("none")).put("transports", JSONArray().put("internal")),
            )
            executor.execute { callback.onResult(android.credentials.CreateCredentialResponse(CreatePublicKeyCredentialResponse(passkey.toString()).data)) }
        }
    }

    /** Waits (up to 30 s of real time, the stand-in's answer) for [activity] to show the text [id]. */
    private fun assertShows(activity: Activity, id: Int) = assertShows(activity, activity.getString(id))

    /** Waits (up to 30 s of real time) for [activity] to show a text that holds [text]. */
    private fun assertShows(activity: Activity, text: String) = assertTrue(
        "${StandInStart.texts(activity)} ${StandInStart.standIn.http.log}",
        StandInStart.waitUntil { StandInStart.texts(activity).any { text in it } },
    )

    companion object {
        private const val DRIVER = "+380501234567"
        private const val BOTH_WAYS = "+380931234567"
        private const val UNREGISTERED = "+380991234567"
        private const val NO_FLEET = "+380961234567"
        private const val COURIER = "+380671112233"
    }

    /** The one-time-code field is a field's height, 56 dp, and a code typed into it is drawn there, reading on its fill. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theCodeTypedOnTheCodeScreenIsDrawnInItsField() {
        val code = StandInStart.toCodeScreen(DRIVER)
        StandInStart.type(code, "9999")
        val field = StandInStart.node(code, "the code field") { SemanticsActions.SetText in it.config }
        assertEquals("9999", field.config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text)
        val box = field.boundsInRoot
        assertEquals(56 * code.resources.displayMetrics.density, box.height)
        val drawn = code.window.decorView.let { android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888).apply { it.draw(android.graphics.Canvas(this)) } }
        val fill = drawn.getPixel(box.left.toInt() + 8, box.top.toInt() + 8)
        assertTrue((box.left.toInt() until box.right.toInt()).any { androidx.core.graphics.ColorUtils.calculateContrast(drawn.getPixel(it, box.center.y.toInt()), fill) >= 4.5 })
    }
}
