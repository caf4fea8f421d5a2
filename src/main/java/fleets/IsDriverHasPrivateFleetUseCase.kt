package fleets

import app.driver2.DriverApi

class IsDriverHasPrivateFleetUseCase(
    private val profileInfoSection: DriverApi.ProfileApi
) {
    /**
     * True when at least one fleet in the profile is private.
     */
    suspend fun hasPrivateFleet(): Boolean {
        val fleets = profileInfoSection.getProfile().fleets
        if (fleets.isEmpty()) return false
        return profileInfoSection.getProfile().fleets.any { it.isPrivate }
    }
}
