/*
 * Passes a sector id straight to the support API's unsubscribeFromSector call.
 */
package queue

import app.driver2.DriverApi

class SectorQueueLeaver(
    private val queueStateSection: DriverApi.SupportApi
) {

    fun removeSector(sectorId: String) {
        queueStateSection.unsubscribeFromSector(sectorId)
    }
}
