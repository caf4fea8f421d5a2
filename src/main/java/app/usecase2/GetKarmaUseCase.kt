/*
 * Loads the profile with a forced refresh, then fetches karma settings for the profile's region
 * without forcing a refresh. It returns the driver's karma and those settings as a pair, and
 * either part may be null.
 */
package app.usecase2

import app.driver2.DriverApi
import app.karma2.KarmaSettings
import app.whome.ProfileInfo

class GetKarmaUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val karmaSection: DriverApi.RegionSettingsApi
) {
    suspend fun execute(): Pair<ProfileInfo.DriverKarma?, KarmaSettings?> =
        profileInfoSection
            .getProfileInfo(true)
            .let { profileInfo ->
                with(profileInfo) {
                    // Must run after the profile load because the region id comes from it.
                    val karmaSettings = karmaSection.getKarmaSettings(
                        regionId = regionId,
                        isForciblyUpdate = false
                    )
                    Pair(
                        driverKarma,
                        karmaSettings
                    )
                }
            }
}
