/*
 * Fetches the driver's images through the presenter's use case and returns only their map from
 * image type to a possibly null string.
 */
package app.profile.account

import images.DriverImages

private class HandleDriverLicenseCoroutine(
    private val presenter: AccountPresenter
) {

    suspend operator fun invoke(): Map<DriverImages.DriverImageType, String?> {
        val driverImages = presenter.getDriverImagesUseCase.fetchImages()
        return driverImages.images
    }
}
