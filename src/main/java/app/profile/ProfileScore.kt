/*
 * Exposes the driver's rating, read from the profile API on each call.
 */
package app.profile

import app.driver2.DriverApi

class ProfileScore(
    private val profileInfoSection: DriverApi.ProfileApi
) {
    fun getRating(): Float = profileInfoSection.getRating()
}
