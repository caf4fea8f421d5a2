/*
 * Finds a sector's name by id in the sectors data already held by the API.
 */
package app.usecase2

import app.driver2.DriverApi

class GetSectorNameUseCase(
    private val sectorsSection: DriverApi.SectorsApi2
) {

    fun getSectorName(sectorId: String): String? {
        // Yields null if the data, the sector list or a matching id is missing; the first match
        // wins.
        return sectorsSection.getSectorsData()?.sectors?.find { it.sectorId == sectorId }?.name
    }
}
