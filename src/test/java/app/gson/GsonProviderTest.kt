package app.gson

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiPickupTimeFilterDto as PickupTimeFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiPickupTimeFilterDto.OrderPickupTimeType

/** DTOs name their JSON keys with the app's renamed annotation (@c_2); the app's Gson must honour it. */
class GsonProviderTest {
    private val gson = GsonProvider.gson

    @Test
    fun aDtoKeepsItsJsonNamesBothWays() {
        val json = """{"order_pickup_time_type":"deferred","is_enabled":true}"""
        val dto = gson.fromJson(json, PickupTimeFilterDto::class.java)
        assertEquals(PickupTimeFilterDto(OrderPickupTimeType.DEFERRED, true), dto)
        assertEquals(json, gson.toJson(dto))
    }
}
