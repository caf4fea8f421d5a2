/*
 * Converts the gateway's vehicle DTOs into domain values. mapMeVehicle builds the whole Vehicle
 * and hands its photo control ticket and status to the two public helpers, which
 * AvailableVehiclesMapper also calls. In mapVehicleState, reasons [A, B] plus the single reason A
 * become [A, B] after distinct. Each reason then goes through BlockReason.fromReason, and null
 * results are dropped. A null status DTO gives AccountStatus.fromValue(null) and no reasons.
 */
package app.vehicle.mapping

import app.domain.AccountStatus
import app.domain.BlockReason
import app.domain.DraftStatus
import app.domain.OwnershipType
import app.numeric.secondsToMillis
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleBodyType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleState
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoMeVehicleDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoVehicleVehicleStatusDto

/**
 * Maps the driver's current vehicle. Missing texts become empty, a missing status counts as active.
 */
class VehicleMapper {

    /**
     * The body type matches a VehicleBodyType entry name ignoring case; null or an unmatched text
     * gives null. A fleet is built only when its id is present, and its ownership comes from the
     * raw type value.
     */
    fun mapMeVehicle(dto: EvrivelDriverGatewayDtoMeVehicleDto) = Vehicle(
        uid = dto.uid.orEmpty(),
        make = dto.make.orEmpty(),
        model = dto.model.orEmpty(),
        licensePlate = dto.licensePlate.orEmpty(),
        colorCode = dto.hexColor,
        bodyType = VehicleBodyType.entries.firstOrNull { it.name.equals(dto.bodyType, ignoreCase = true) },
        year = dto.year,
        isFromPrivateFleet = dto.isFromPrivateFleet == true,
        fleetId = dto.fleetId,
        fleet = dto.fleet?.id?.let { Vehicle.VehicleFleet(it, OwnershipType.fromValue(dto.fleet.type?.value)) },
        isBranded = dto.isBranded,
        hasDispatchingPriority = dto.hasDispatchingPriority,
        photoControlTicket = mapPhotoControlTicket(dto.photoControlTicket),
        state = mapVehicleState(dto.status)
    )

    // A ticket without an id is no ticket; a missing deadline becomes 0.
    fun mapPhotoControlTicket(dto: EvrivelDriverGatewayDtoVehiclePhotoControlTicketDto?) =
        dto?.ticketId?.let {
            // The status raw value, or null when it is absent, goes to DraftStatus.fromValue.
            Vehicle.PhotoControlTicket(it, DraftStatus.fromValue(dto.status?.value), dto.deadlineAt?.secondsToMillis() ?: 0L)
        }

    // The reason list and the single reason are joined; unknown reasons become OTHER.
    fun mapVehicleState(dto: EvrivelDriverGatewayDtoVehicleVehicleStatusDto?) = VehicleState(
        value = AccountStatus.fromValue(dto?.value?.value),
        blockingReasons = (dto?.reasons.orEmpty() + listOfNotNull(dto?.reason)).distinct()
            .mapNotNull { BlockReason.fromReason(it.value) }
    )
}
