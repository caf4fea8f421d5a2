/*
 * Converts a DriverLocation into the gateway movement DTO, passing speed and timestamp through and
 * converting latitude and longitude with toFloat.
 */
package mapping

import app.order5.DriverLocation
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto

fun DriverLocation.toMovementInfoDto(): EvrivelDriverGatewayWebApiDTODriverMovementInfoDto {
    return EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
        speed = speed,
        lat = lat.toFloat(),
        lng = lng.toFloat(),
        positionedAt = timestamp
    )
}
