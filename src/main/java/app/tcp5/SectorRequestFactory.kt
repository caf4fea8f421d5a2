/*
 * Builds a SectorRequest for one sector id, always with delivery confirmation turned off.
 */
package app.tcp5

import unnamed.SectorRequest

object SectorRequestFactory {
    fun createRequest(sectorId: String) = SectorRequest.newBuilder()
            .setSectorId(sectorId)
            .setRequireDeliveryConfirmation(false)
            .build()
}
