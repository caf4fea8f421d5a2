/*
 * Turns an onboarding demo-order response into a DemoOrder by pairing the order, mapped through an
 * OrderDtoMapper built from the injected dependencies, with its additional info, returning null if
 * either part is absent.
 */
package order.mapper

import app.driver2.DriverApi
import app.order5.DemoOrder
import app.platform.TimeProvider
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto

class OnboardingDemoOrderMapper(
    timeProvider: TimeProvider,
    countryCitiesSection: DriverApi.CountryCitiesApi2,
) {
    private val orderMapper = OrderDtoMapper(timeProvider, countryCitiesSection)

    fun mapDemoOrder(response: EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto): DemoOrder? {
        val orderData =
            response.order ?: return null
        val additionalInfoData =
            response.additionalInfo ?: return null
        return DemoOrder(
            orderMapper.toOrder(orderData),
            mapAdditionalInfo(additionalInfoData),
        )
    }
}
