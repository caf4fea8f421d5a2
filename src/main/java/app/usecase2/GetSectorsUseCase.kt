package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData

class GetSectorsUseCase(
    private val sectorsSection: DriverApi.SectorsApi2,
    private val profileInfoSection: DriverApi.ProfileApi
) {

    /**
     * Fetches the sectors of the driver's region afresh. Failures propagate.
     */
    suspend fun getSectors(): SectorsData? = sectorsSection.getSectors(isForciblyUpdate = true)
}
