/*
 * Returns true only when firebaseCase.isKarmaAbsoluteValueEnabled is set and the region's country
 * code equals UA.
 */
package app.courier.usecase

import firebase.FirebaseCase

class ShouldLimitCourierDataUseCase(
    private val firebaseCase: FirebaseCase,
    private val getCourierCountryCode: GetCourierCountryCodeUseCase
) {

    /**
     * @param regionId - if null current region would be used
     */
    suspend fun execute(regionId: Int?): Boolean {
        // With the flag off, no country lookup is made.
        if (!firebaseCase.isKarmaAbsoluteValueEnabled) return false

        val currentCountryCode = getCourierCountryCode.execute(regionId)
        val isUkraine = currentCountryCode == "UA"

        return isUkraine
    }
}
