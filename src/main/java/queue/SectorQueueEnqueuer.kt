/*
 * Passes a sector id straight to the support API's subscribeToSector.
 */
package queue

import app.driver2.DriverApi

class SectorQueueEnqueuer(private val queueStateSection: DriverApi.SupportApi) {
 
    
  fun enqueueSector(sectorId: String) {
     queueStateSection.subscribeToSector(sectorId)
  }
}
