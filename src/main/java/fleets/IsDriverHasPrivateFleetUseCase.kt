/*
 * Reports whether the driver's profile lists any private fleet; an empty fleet list returns false
 * before the profile is fetched a second time.
 */
package fleets

import app.driver2.DriverApi

class IsDriverHasPrivateFleetUseCase(
    private val profileInfoSection: DriverApi.ProfileApi
) {
    suspend fun hasPrivateFleet(): Boolean {
        val fleets = profileInfoSection.getProfileInfo().fleets
        if (fleets.isEmpty()) return false
        return profileInfoSection.getProfileInfo().fleets.any { it.isPrivate }
    }
}
