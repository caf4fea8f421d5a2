/*
 * Returns true only when the fetched profile value equals "UA" exactly; null or lowercase gives
 * false.
 */
package app.region

import app.usecase2.GetProfileValueUseCase

class IsUkraineRegionUseCase(
    private val getCountryCodeUseCase: GetProfileValueUseCase
) {
    suspend fun execute(): Boolean {
        return "UA" == getCountryCodeUseCase.execute()
    }
}
