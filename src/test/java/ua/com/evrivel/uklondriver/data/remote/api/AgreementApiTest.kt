package ua.com.evrivel.uklondriver.data.remote.api

import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.error.ErrorMapper
import app.errors.HeaderException
import app.events3.EventFlowHolder
import app.logout2.LogoutAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.ConfigKey
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.StandInStart
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeAgreementDto.Type

/** A REST call through the client the app's container builds, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class AgreementApiTest {

    /**
     * The app's container, built as App builds it. In this (release) build Retrofit's base URL is the
     * Remote Config value base_prod_url (GetBaseUrlUseCase -> FirebaseCase), read once when Retrofit is
     * built. App.onCreate builds its Retrofit before the fetch comes in; this container builds it after.
     */
    private val di = AppModule.buildDiModule(ApplicationProvider.getApplicationContext<App>()).direct

    /** The container's API, once the app has applied the base URL of its Remote Config fetch. */
    private fun api(): AgreementApi {
        val firebaseCase: FirebaseCase = di.instance()
        // The fetch's result is applied on the main looper: let it run while waiting.
        StandInStart.waitUntil { firebaseCase.accountSettingValue == server.url("/").toString() }
        return di.instance()
    }

    @Test
    fun agreementsAreParsedIntoTheDto() = runBlocking {
        val api = api()
        server.enqueue(
            MockResponse().setBody(
                """{"items":[{"id":"a1","type":"offer","activated_at":17},{"id":"a2","type":"brand_new"}]}"""
            )
        )

        val items = api.getDriverAgreements(7).items.orEmpty()

        assertEquals("/api/v1/drivers-me-regions/7/agreements", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("a1", "a2"), items.map { it.id })
        assertEquals(Type.OFFER, items[0].type)
        assertEquals(17L, items[0].activatedAt)
        assertEquals(Type.UNKNOWN_DEFAULT_OPEN_API, items[1].type)
    }

    @Test
    fun inactiveAccountErrorLogsOutAndIsMappedBySubCode() = runBlocking { withTimeout(20_000) {
        val api = api()
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"error":{"code":403,"sub_code":4303}}"""))
        val logout = async(start = CoroutineStart.UNDISPATCHED) { di.instance<EventFlowHolder>().events.first() }

        val failure = runCatching { api.acceptAgreement("a1") }.exceptionOrNull()!!
        val error = di.instance<ErrorMapper>().mapThrowable(failure)

        assertEquals("PUT /api/v1/drivers-me-agreements/a1/accepting HTTP/1.1", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!.requestLine)
        assertEquals(LogoutAction(true, "logout_by_account_not_active"), withTimeout(5_000) { logout.await() })
        assertTrue(error is HeaderException)
        assertEquals(4303, error.subCode)
    } }

    companion object {
        private val server = MockWebServer()

        /** The server's address is what the Remote Config server holds as the app's base URL. */
        @JvmStatic
        @BeforeClass
        fun publishBaseUrl() {
            server.start()
            FirebaseRemoteConfig.publish(mapOf(ConfigKey.BaseProdUrl.keyName to server.url("/").toString()))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            FirebaseRemoteConfig.publish(emptyMap())
            server.shutdown()
        }
    }
}
