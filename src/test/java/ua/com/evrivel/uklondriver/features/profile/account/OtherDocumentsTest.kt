package ua.com.evrivel.uklondriver.features.profile.account

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView
import com.ortiz.touchview.TouchImageView
import org.robolectric.Shadows.shadowOf
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.features.other.ImageViewerActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.ConfigKey
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.answered
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.StandInStart.box
import ua.com.evrivel.uklondriver.features.profile.account.otherdocuments.OtherDocumentsActivity

/**
 * With the tax identification off in Remote Config (is_tax_identification_enabled, in-app default on), the
 * account links the driver's other documents (OtherDocuments), which load the driver's photos from the stand-in; the residence
 * card's photo, served by the stand-in, opens in the image viewer.
 * Its own class: the value a fetch activates stays for the rest of the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class OtherDocumentsTest : StandInStart.TestBase() {
    @Test
    fun theAccountOpensTheOtherDocumentsWhoseResidenceCardOpensInTheImageViewer() {
        val main = mainScreen()
        val account = follow(main) { menu(main).openDriverProfile() }
        val link = account.findViewById<View>(R.id.n_7f0905f8)
        assertTrue(StandInStart.waitUntil { link.isShown })
        val documents = follow(account) { link.performClick() }
        assertEquals(OtherDocumentsActivity::class.java, documents.javaClass)
        // The account's licence photos and the other documents' residence card, each asked of the stand-in.
        assertTrue(StandInStart.standIn.http.log.toString(), StandInStart.waitUntil { answered("GET /api/v1/drivers-me-images 200").size >= 2 })
        // The residence card opens the image viewer once its photo came from the stand-in.
        val card = documents.findViewById<View>(R.id.imageDescription)
        val viewer = follow(documents) { assertTrue(StandInStart.waitUntil { card.performClick(); shadowOf(documents).peekNextStartedActivity() != null }) }
        assertEquals(ImageViewerActivity::class.java, viewer.javaClass)
        assertTrue(answered("GET /images/drivers/5f0c8a52/residence.png 200").isNotEmpty())
        assertTrue(views(viewer).filterIsInstance<TouchImageView>().single().drawable is BitmapDrawable)
        // Its close shows the close placeholder and says what it does.
        assertEquals(listOf(true, "Close"), viewer.findViewById<android.widget.ImageButton>(R.id.n_7f09008d).run { listOf(drawable != null, contentDescription.toString()) })
        // The residence card's photo with the description that names it, the disclaimer with the care e-mail and the call
        // to the care service lie one under another on the screen.
        val message = documents.findViewById<TextView>(R.id.messageText)
        StandInStart.underEachOther(documents.window.decorView, documents.getString(R.string.residence_card_photo), message.text.toString(), documents.getString(R.string.action_call_to_care_service))
        StandInStart.onScreen(documents.window.decorView, documents.getString(R.string.residence_card_photo))
        val photo = (card as ImageDescriptionCardView).imageView
        val care = documents.findViewById<View>(R.id.titleText)
        assertTrue("${box(photo)} ${box(message)} ${box(care)}", box(photo).bottom <= box(message).top && box(care).bottom <= documents.window.decorView.height)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun switchTheTaxIdentificationOff() = FirebaseRemoteConfig.publish(mapOf(ConfigKey.IsTaxIdentificationEnabled.keyName to false))

        @JvmStatic
        @AfterClass
        fun publishNothing() = FirebaseRemoteConfig.publish(emptyMap())
    }
}
