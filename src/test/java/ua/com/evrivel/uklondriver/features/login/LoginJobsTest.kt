package ua.com.evrivel.uklondriver.features.login

import app.settings.SettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.features.main.MainActivity

/** The login jobs from the app's start, through its own screens and container, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LoginJobsTest {

    private val settings: SettingsStore get() = (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance()

    // The settings store lives as long as the JVM: each test leaves a fresh install behind.
    @After
    fun closeScreens() = runBlocking {
        StandInStart.closeAll()
        settings.resetAll()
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

    companion object {
        private const val DRIVER = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun startTheBackEnd() {
            StandInStart.start()
        }
    }
}
