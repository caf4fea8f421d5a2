package app.vehicle.mapping

import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto

/**
 * Maps the driver's ride conditions page; items without a code are dropped, a missing flag is off.
 */
class RideConditionsMapper {

    fun mapRideConditions(
        dto: EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto
    ): List<FilterSimpleProduct> = dto.items.orEmpty().mapNotNull { item ->
        item.code?.let { FilterSimpleProduct(code = it, isActive = item.active == true) }
    }
}
