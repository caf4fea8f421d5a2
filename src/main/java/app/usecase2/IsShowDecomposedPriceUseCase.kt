/*
 * Decides whether a decomposed price should be shown. The selected vehicle's fleet must be private
 * or rental, and the driver config check must pass.
 */
package app.usecase2

import app.domain.OwnershipType
import app.order.usecase.DriverConfigCheck

class IsShowDecomposedPriceUseCase(
    private val getSelectedVehicleUseCase: GetVehicleUseCase2,
    private val isCostDecompositionEnabledUseCase: DriverConfigCheck
) {
    /**
     * Commercial and unspecified fleets are excluded.
     */
    private val OwnershipType.isPrivateOrRental: Boolean
        get() = when (this) {
            OwnershipType.PRIVATE, OwnershipType.RENTAL -> true
            OwnershipType.COMMERCIAL,
            OwnershipType.UNSPECIFIED -> false
        }

    suspend fun execute(): Boolean {
        // The vehicle is fetched first, even when the config check later fails. A missing vehicle,
        // fleet or type counts as unsuitable.
        val isSuitableVehicle = getSelectedVehicleUseCase.execute(isForciblyUpdate = false)?.fleet?.type?.isPrivateOrRental ?: false
        return isCostDecompositionEnabledUseCase.isConfigured() && isSuitableVehicle
    }
}
