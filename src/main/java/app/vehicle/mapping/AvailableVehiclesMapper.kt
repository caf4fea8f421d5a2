/*
 * Flattens one paged response into AvailableVehicle values, keeping the order of its items. Each
 * item is routed by its type field to the matching nested body: a VEHICLE item reads only vehicle,
 * and a ticket item reads only vehicleAdditionTicket. The photo control ticket and the status go
 * through VehicleMapper, the same helpers that map the driver's current vehicle.
 */
package app.vehicle.mapping

import app.domain.DocumentStatus
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2Dto.Type

/**
 * Maps a page of vehicles and vehicle addition tickets; items of an unknown type or without their
 * body are dropped.
 */
class AvailableVehiclesMapper {

    /**
     * A null items list gives an empty result. A nullable flag counts only when it is exactly
     * true, so isFree null gives false. A missing regionId becomes 0.
     */
    fun mapAvailableVehicles(
        dto: EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto
    ): List<AvailableVehicle> = dto.items.orEmpty().mapNotNull { item ->
        when (item.type) {
            Type.VEHICLE -> item.vehicle?.let {
                AvailableVehicle.Vehicle(
                    uid = it.uid.orEmpty(),
                    licensePlate = it.licensePlate.orEmpty(),
                    make = it.make.orEmpty(),
                    model = it.model.orEmpty(),
                    fleetId = it.fleetId,
                    fleetName = it.fleetName,
                    isFree = it.isFree == true,
                    isSelectedByMe = it.isSelectedByMe == true,
                    isFromPrivateFleet = it.isFromPrivateFleet == true,
                    regionId = it.regionId ?: 0,
                    isBranded = it.isBranded,
                    hasDispatchingPriority = it.hasDispatchingPriority,
                    photoControlTicket = VehicleMapper().mapPhotoControlTicket(it.photoControlTicket),
                    vehicleState = VehicleMapper().mapVehicleState(it.status),
                )
            }
            // The ticket status goes to DocumentStatus.fromStatus as its raw value, or as null
            // when the status is absent.
            Type.VEHICLE_ADDITION_TICKET -> item.vehicleAdditionTicket?.let {
                AvailableVehicle.VehicleAdditionTicket(
                    uid = it.uid.orEmpty(),
                    licensePlate = it.licensePlate.orEmpty(),
                    make = it.make.orEmpty(),
                    model = it.model.orEmpty(),
                    status = DocumentStatus.fromStatus(it.status?.value),
                )
            }
            else -> null
        }
    }
}
