/*
 * Decides whether the rider rating should be prefilled, using two flags, the profile's country
 * code and the driver's region id.
 */
package app.rider2

import app.profile.GetDriverRegionIdUseCase
import app.usecase2.GetProfileValueUseCase
import firebase.FirebaseCase

class IsNeedPrefillRiderRatingUseCase(
    private val firebaseCase: FirebaseCase,
    private val getCountryCodeUseCase: GetProfileValueUseCase,
    private val getDriverRegionIdUseCase: GetDriverRegionIdUseCase,
) {
    /**
     * Any exception yields false. With the hide flag set, country "UA" and region 4, the result is
     * true; otherwise it is the show flag's value.
     */
    suspend fun execute(): Boolean = kotlin.runCatching {
        if (
            firebaseCase.prefilledRiderRatingFlagShouldHide &&
            getCountryCodeUseCase.execute() == "UA" &&
            getDriverRegionIdUseCase.execute() == REGION_KYIV_ID
        ) {
            true
        } else {
            firebaseCase.prefilledRiderRatingFlagShouldShow
        }
    }.getOrDefault(false)

    companion object {
        private const val REGION_KYIV_ID = 4
    }
}
