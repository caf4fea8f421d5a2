/*
 * Reads and updates the courier's product conditions through the inherited apiService. Fetching
 * drops products marked INACCESSIBLE, converts the rest to CourierProductState and treats a
 * missing item list as empty. Updating sends one condition for one product code. Both methods
 * rethrow failures after passing them through errorMapper.
 */
package courier

import app.courier4.CourierProductState
import app.courier4.CourierProductState.ProductCondition.ConditionCode
import app.courier4.CourierProductState.ProductCondition.ConditionValue
import app.courier4.CourierProductState.ProductCode
import app.datasource.HostDependencies
import app.driver2.DriverApi.ProductConditionsApi
import order.repository.BaseRepository
import product.toDomain
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsProductConditionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductsRequestDto
import kotlinx.coroutines.CoroutineDispatcher

class CourierProductsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), ProductConditionsApi {

    override suspend fun getAvailableProducts(): List<CourierProductState> = try {
        // For example, three items with one marked INACCESSIBLE yield two states, and a null item
        // list yields an empty list rather than an error.
        apiService.getCourierProducts().items
            ?.filter { it.restriction != EvrivelDriverGatewayDtoProductsCourierProductDto.Restriction.INACCESSIBLE }
            ?.map { it.toDomain() }
            ?: emptyList()
    } catch (e: Throwable) {
        throw errorMapper.map(e)
    }

    override suspend fun updateAvailableProducts(
        productCode: ProductCode,
        code: ConditionCode,
        value: ConditionValue,
        isActive: Boolean
    ) {
        try {
            apiService.updateAvailableProducts(
                productCode.value,
                EvrivelDriverGatewayDtoProductsCourierProductsRequestDto(
                    listOf(
                        EvrivelDriverGatewayDtoProductsProductConditionDto(code.value, value.value, isActive)
                    )
                )
            )
        } catch (ignored: Throwable) {
            // A KotlinNullPointerException is treated as a successful update and swallowed; every
            // other throwable is mapped before being rethrown.
            if (ignored !is KotlinNullPointerException) {
                throw errorMapper.map(ignored)
            }
        }
    }
}
