package app.tcp5

import unnamed.SectorRequest2

/**
 * SectorRequest2 Factory
 */
object SectorRequestFactory2 {
    /**
     * Creates a new SectorRequest2 Dto object with the given sector Id
     *
     * @param sectorId The sector id
     * @return A SectorRequest2 protobuf object
     */
    fun createSectorRequest(sectorId: String): SectorRequest2 =
        SectorRequest2.newBuilder().apply {
            // The request is sent without asking the receiver to confirm delivery.
            setRequireDeliveryConfirmation(false)
            setSectorId(sectorId)
        }.build()
}
