package ua.com.evrivel.uklondriver.features.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.core.os.LocaleListCompat
import app.domain.Locale2
import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.platform.SoundEffect
import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import ua.com.evrivel.uklondriver.MoneyScreens.shown
import ua.com.evrivel.uklondriver.MoneyScreens.tap
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.box
import ua.com.evrivel.uklondriver.StandInStart.standIn
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.OnlineCourier
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.about.CourierAboutServiceActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype.SelectDeliveryTypeActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsActivity
import ua.com.evrivel.uklondriver.features.web.WebActivity
import ua.com.evrivel.uklondriver.service.NetService

/**
 * The courier's settings (CourierSettings) and about service (CourierAboutService), from the courier main screen's
 * menu after a login against the stand-in.
 * A class of its own: the driver's settings tests (SettingsJobsTest) keep one driver session for the whole class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourierSettingsJobsTest : StandInStart.TestBase() {
    private val app = RuntimeEnvironment.getApplication()
    private val store get() = (app as DIAware).di.direct.instance<SettingsStore>()
    private val couriers = standIn.section("couriers").deepCopy()
    private val courierProducts = standIn.section("records").getAsJsonArray("courier_products").deepCopy()
    private var service: NetService? = null

    /** The courier logged in, the menu's [title] tapped: the [screen] it opens. */
    private fun fromMenu(title: Int, screen: Class<out Activity>): Activity {
        val (main, service) = OnlineCourier.logIn()
        this.service = service
        StandInStart.click(main, app.getString(title))
        return StandInStart.open(StandInStart.started(screen))
    }

    private fun courierSettings() = fromMenu(R.string.settings, CourierSettingsActivity::class.java)

    /** Clicks the view that holds the text [text] on [root], as a finger on it does. */
    private fun press(root: View, text: String) =
        generateSequence(views(root).first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick().also { StandInStart.idle(1.0) }

    @Test
    fun theLanguageThemeAndQuickAccessChosenAreStoredSentAndUsedByTheNextScreen() {
        // A device of its own OS version.
        ShadowBuild.setVersionRelease("13.1")
        val settings = courierSettings()
        // The app's version line and the device's OS line, with their values.
        StandInStart.shows(settings, "Version label: 3.117.0", "Os version label: 13.1")
        // The language: the courier's profile at the stand-in, the app's locale and the one its requests and next start read take it.
        val uzbek = Locale2.getDisplayName(Locale2.LOCALE_UZ)
        tap(settings, app.getString(R.string.languageLabel))
        tap(settings, uzbek)
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { standIn.section("couriers").getAsJsonObject(OnlineCourier.ID)["locale_id"].asInt == Locale2.LOCALE_UZ.id })
        assertEquals("uz", AppCompatDelegate.getApplicationLocales()[0]?.language)
        assertEquals("uz", (app as DIAware).di.direct.instance<DeviceInfoProvider>().getLocale())
        // Quick access (the floating order button) switched over: stored where the order offers read it.
        val quickAccess = runBlocking { store.isUpdateRequired() }
        tap(settings, app.getString(R.string.quickAccessTitle))
        assertTrue(StandInStart.waitUntil { runBlocking { store.isUpdateRequired() } == !quickAccess })
        // The theme: the second of the sheet's modes is light (code 1), stored and applied (the screen is recreated) and to the next screen.
        tap(settings, app.getString(R.string.themeLabel))
        tap(settings, app.resources.getStringArray(R.array.theme_modes)[1])
        assertTrue(StandInStart.waitUntil { runBlocking { store.getVersionCode() } == 1 })
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        settings.finish()
        val again = StandInStart.open(Intent(app, CourierSettingsActivity::class.java))
        assertEquals(Configuration.UI_MODE_NIGHT_NO, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(app.getString(R.string.theme_light) in shown(again, app.getString(R.string.theme_light)))
    }

    @Test
    fun aSoundSavedInItsSheetIsStoredAndPlayedAtThatVolume() {
        val settings = courierSettings()
        tap(settings, app.getString(R.string.soundsLabel))
        assertTrue(StandInStart.waitUntil { views(settings).any { it is TextView && it.isShown && it.text.toString() == app.getString(R.string.newOrderSoundTitle) } })
        press(settings.window.decorView, app.getString(R.string.newOrderSoundTitle))
        assertTrue(StandInStart.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        StandInStart.waitUntil { views(sheet).any { it is TextView && it.isShown && it.text.toString() == app.getString(R.string.everyNewOrderTitle) } }
        // Muted (the seek bar dragged to 0), and a sound for every new order.
        sheet.findViewById<SeekBar>(R.id.seekBar).progress = 0
        press(sheet, app.getString(R.string.everyNewOrderTitle))
        // Its last switch, labelled, turns the vibration over.
        val vibration = sheet.findViewById<android.widget.CompoundButton>(R.id.switchControl)
        assertEquals("Vibration", vibration.text.toString())
        val vibrate = !vibration.isChecked
        vibration.performClick()
        sheet.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(StandInStart.waitUntil { !ShadowDialog.getLatestDialog().isShowing })
        val soundPlayer = (app as DIAware).di.direct.instance<DriverApi.SoundPlayerApi>()
        // The switch the offers' sound reads, and what the sound manager plays the new-order sound with.
        assertTrue(StandInStart.waitUntil { runBlocking { store.isSoundForEachEtherOrderEnabled() } })
        assertEquals(0f to vibrate, runBlocking { soundPlayer.getSoundParams(SoundEffect.SOUND_NEW_ORDER) }.run { volume to withVibration })
    }

    @Test
    fun theNewOrderSoundSavedUntouchedKeepsTheActiveOrderNotificationOff() {
        val settings = courierSettings()
        // The notification during an active order switched off before.
        runBlocking { store.setNotifyEnabled(false) }
        tap(settings, app.getString(R.string.soundsLabel))
        assertTrue(StandInStart.waitUntil { views(settings).any { it is TextView && it.isShown && it.text.toString() == app.getString(R.string.newOrderSoundTitle) } })
        press(settings.window.decorView, app.getString(R.string.newOrderSoundTitle))
        assertTrue(StandInStart.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(StandInStart.waitUntil { views(sheet).any { it is TextView && it.isShown && it.text.toString() == app.getString(R.string.notificationDuringActiveOrderTitle) } })
        // Saved without touching its switch: it stays off.
        sheet.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(StandInStart.waitUntil { !ShadowDialog.getLatestDialog().isShowing })
        assertEquals(false, runBlocking { store.isTrackingAllowed() })
    }

    @Test
    fun theAboutServiceOpensTheStandInsPublicOfferAsAWebPage() {
        val about = fromMenu(R.string.aboutServiceTitle, CourierAboutServiceActivity::class.java)
        tap(about, app.getString(R.string.about_app_public_offer_title))
        val page = StandInStart.next(about)
        val offer = standIn.section("session").getAsJsonObject("courier_resources").getAsJsonObject("user_agreements")["public_offer"].asString
        assertEquals(offer, page.getStringExtra("extra_url"))
        assertEquals(WebActivity.WebPageType.SIMPLE_PAGE, page.getSerializableExtra("extra_web_type"))
        val web = StandInStart.open(page)
        assertEquals(offer, shadowOf(views(web).filterIsInstance<WebView>().single()).lastLoadedUrl)
        // Back, forward and reload are drawn side by side under the toolbar, above the page's container (Robolectric's
        // WebView is never laid out).
        val buttons = listOf(R.id.n_7f0902a6, R.id.n_7f0902a8, R.id.n_7f0902ac).map { web.findViewById<android.widget.ImageButton>(it) }
        assertTrue(buttons.all { it.isShown && it.drawable != null && !box(it).isEmpty })
        assertTrue(buttons.map(::box).toString(), buttons.zipWithNext().all { (left, right) -> box(left).right <= box(right).left })
        assertTrue(buttons.all { box(it).top >= box(web.findViewById<View>(R.id.n_7f090579)).bottom && box(it).bottom <= box(web.findViewById<View>(R.id.n_7f090311)).top })
    }

    /** The menu's delivery type opens the courier's delivery types: the stand-in's purchase in cash, switched on there, is saved at the stand-in. */
    @Test
    fun theDeliveryTypeListedFromTheMenuIsSwitchedOnAndSaved() {
        val types = fromMenu(R.string.deliveryTypeTitle, SelectDeliveryTypeActivity::class.java)
        StandInStart.shows(types, app.getString(R.string.deliveryTypesTitle), app.getString(R.string.purchaseInCashTitle))
        fun switch() = StandInStart.node(types, "the purchase in cash's switch") { SemanticsProperties.ToggleableState in it.config }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        val condition = standIn.section("records").getAsJsonArray("courier_products")[0].asJsonObject.getAsJsonArray("product_conditions")[0].asJsonObject
        assertTrue(standIn.http.log.toString(), StandInStart.waitUntil { condition["active"].asBoolean })
        assertEquals("repurchase" to "cash", condition["code"].asString to condition["value"].asString)
        assertTrue(StandInStart.waitUntil { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On })
    }

    /** The purchase in cash's onboarding, never answered before, stays over its row until its button is tapped. */
    @Test
    fun theDeliveryTypesOnboardingStaysUntilItsButtonIsTapped() {
        val types = fromMenu(R.string.deliveryTypeTitle, SelectDeliveryTypeActivity::class.java)
        val description = app.getString(R.string.purchaseInCashDescription)
        StandInStart.shows(types, app.getString(R.string.purchaseInCashTitle))
        StandInStart.idle(2.0)
        StandInStart.shows(types, description)
        StandInStart.click(types, app.getString(R.string.purchaseInCashButton))
        assertTrue(StandInStart.texts(types).toString(), StandInStart.waitUntil { description !in StandInStart.texts(types) })
    }

    override fun closeScreens() {
        super.closeScreens()
        service?.onDestroy()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        StandInStart.freshInstall()
        StandInStart.putBack("couriers", couriers)
        standIn.section("records").add("courier_products", courierProducts.deepCopy())
    }

    @Test
    fun aSoundRowShowsItsTwoStateIconsSideBySide() {
        // The new-order sound on, with vibration: its row's enabled and playable icons.
        runBlocking { (app as DIAware).di.direct.instance<DriverApi.SoundPlayerApi>().saveSoundParams(SoundEffect.SOUND_NEW_ORDER, 0.4f, true) }
        val settings = courierSettings()
        tap(settings, app.getString(R.string.soundsLabel))
        val title = app.getString(R.string.newOrderSoundTitle)
        assertTrue(StandInStart.waitUntil { views(settings).any { it is TextView && it.isShown && it.text.toString() == title } })
        val row = generateSequence(views(settings).first { it is TextView && it.text.toString() == title }) { it.parent as? View }
            .first { it is ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView }
        val icons = listOf(R.id.ivCellLeftItem, R.id.ivCellRightItem).map { row.findViewById<android.widget.ImageView>(it) }
        assertTrue(StandInStart.waitUntil { icons.all { it.isShown && it.drawable != null && !box(it).isEmpty } })
        assertTrue(icons.map(::box).toString(), box(icons[0]).right <= box(icons[1]).left)
    }
}
