package ua.com.evrivel.uklondriver.data.remote.api

import app.driver.events.DriverListener
import app.error.NetworkErrorMapper
import app.errors.InvalidTransportException
import app.gson.GsonProvider
import app.network.errors.ServerErrorParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeAgreementDto.Type

class AgreementApiTest {

    private val server = MockWebServer()

    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .build()
        .create(AgreementApi::class.java)

    private object NoAnalytics : DriverListener {
        override fun trackEventWithParams(eventName: String, params: Map<String, Any?>) = Unit
        override fun showToast(text: String?) = Unit
        override fun showDialog(text: String?) = Unit
        override fun navigateTo(destination: String) = Unit
        override fun onOrderSelected(orderNumber: String) = Unit
        override fun onOrderDismissed(orderNumber: String?) = Unit
        override fun onCityChanged(cityId: Int?) = Unit
        override fun onSessionExpired() = Unit
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun agreementsAreParsedIntoTheDto() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"items":[{"id":"a1","type":"offer","activated_at":17},{"id":"a2","type":"brand_new"}]}"""
            )
        )

        val items = api.getDriverAgreements(7).items.orEmpty()

        assertEquals("/api/v1/drivers-me-regions/7/agreements", server.takeRequest().path)
        assertEquals(listOf("a1", "a2"), items.map { it.id })
        assertEquals(Type.OFFER, items[0].type)
        assertEquals(17L, items[0].activatedAt)
        assertEquals(Type.UNKNOWN_DEFAULT_OPEN_API, items[1].type)
    }

    @Test
    fun serverErrorIsMappedBySubCode() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"error":{"code":403,"sub_code":4062}}"""))

        val failure = runCatching { api.acceptAgreement("a1") }.exceptionOrNull()!!
        val error = NetworkErrorMapper(ServerErrorParser(GsonProvider.gson), NoAnalytics).mapThrowable(failure)

        assertTrue(error is InvalidTransportException)
        assertEquals(4062, error.subCode)
    }
}
