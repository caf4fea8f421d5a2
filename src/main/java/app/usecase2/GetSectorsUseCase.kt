package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData

class GetSectorsUseCase(
    private val sectorsSection: DriverApi.SectorsApi2,
    private val profileInfoSection: DriverApi.ProfileApi
) {

    /**
     * The profile id must be fetched first because the sectors request is made per profile.
     * Failures from either call propagate.
     */
    suspend fun getSectors(): SectorsData {
        val profileId = profileInfoSection.getProfileId()
        return sectorsSection.fetchSectors(profileId)
    }
}
