/*
 * Fetches profile images from ProfileInfoApi2 at the requested size, using MEDIUM when none is
 * given.
 */
package profile

import app.domain.VehicleSize
import app.driver2.DriverApi

class ProfileImageUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
) {
    suspend fun getImage(
        imageSize: VehicleSize = VehicleSize.MEDIUM,
    ) = profileInfoSection.getProfileImages(imageSize)
}
