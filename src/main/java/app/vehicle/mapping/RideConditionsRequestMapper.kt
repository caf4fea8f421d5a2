/*
 * Turns FilterSimpleProduct values back into the ride conditions request body, one item per
 * product carrying its code and active flag, in list order. An empty list sends an empty items
 * list.
 */
package app.vehicle.mapping

import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionRequestDto

class RideConditionsRequestMapper {

    fun mapRequest(rideConditions: List<FilterSimpleProduct>) =
        EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto(
            items = rideConditions.map {
                EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionRequestDto(code = it.code, active = it.isActive)
            }
        )
}
