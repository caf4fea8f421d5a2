package app.location

import app.order5.toDriverLocation
import driver.geo.Location2
import mapping.toMovementInfoDto

/**
 * Turns a device fix into the movement info the gateway takes; a null fix gives all zeros.
 */
class LocationMapper {

    fun toMovementInfo(location: Location2?) = location.toDriverLocation().toMovementInfoDto()
}
