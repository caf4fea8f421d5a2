/*
 * Builds a VehicleAdditionTicket from the gateway DTO, replacing each missing string with an empty
 * string and a missing regionId with 0. Status and reason are passed as their raw values, or null
 * when absent, to DocumentStatus.fromStatus and PhotoRejectReason.fromValue, which pick the domain
 * values.
 */
package app.tickets.mapping

import app.domain.DocumentStatus
import app.domain.PhotoRejectReason
import app.ticket2.VehicleAdditionTicket
import ua.com.evrivel.uklondriver.data.rest.dto.VehicleAdditionTicketDto

class VehicleAdditionTicketMapper {

    fun toTicket(vehicleAdditionTicketResponse: VehicleAdditionTicketDto) =
        VehicleAdditionTicket(
            ticketId = vehicleAdditionTicketResponse.ticketId ?: "",
            vehicleId = vehicleAdditionTicketResponse.vehicleId ?: "",
            fleetId = vehicleAdditionTicketResponse.fleetId ?: "",
            regionId = vehicleAdditionTicketResponse.regionId ?: 0,
            status = DocumentStatus.fromStatus(vehicleAdditionTicketResponse.status?.value),
            reason = PhotoRejectReason.fromValue(vehicleAdditionTicketResponse.reason?.value),
            licensePlate = vehicleAdditionTicketResponse.licensePlate ?: "",
            make = vehicleAdditionTicketResponse.make ?: "",
            model = vehicleAdditionTicketResponse.model ?: ""
        )
}
