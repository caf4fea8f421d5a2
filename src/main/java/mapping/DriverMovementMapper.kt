package mapping

import location.DriverLocation
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto

/**
 * lat and lng are narrowed to Float, keeping only about seven significant digits.
 */
fun DriverLocation.toMovementInfoDto(): EvrivelDriverGatewayWebApiDTODriverMovementInfoDto {
    return EvrivelDriverGatewayWebApiDTODriverMovementInfoDto(
        speed = speed,
        latitude = lat.toFloat(),
        longitude = lng.toFloat(),
        time = locationTimestamp
    )
}
