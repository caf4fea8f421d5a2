/*
 * Decides the contacts experiment variant for the current driver, letting the driver's disability
 * type override the remote experiment value.
 */
package delivery.contacts

import app.domain.ExperimentVariant
import firebase.FirebaseCase
import app.whome.ProfileInfo.DisabilityType
import app.usecase2.DriverDisabilityTypeUseCase

class GetDeliveryContactVariantUseCase(
    private val getDriverDisabilityTypeUseCase: DriverDisabilityTypeUseCase,
    private val firebaseCase: FirebaseCase,
) {
    suspend fun execute(): ExperimentVariant {
        val disability = getDriverDisabilityTypeUseCase.execute()
        // HARD_HEARING or DEAF forces VARIANT_CONTROL, whose legacy builder is the one that passes
        // hearing status on; everyone else gets newCurrentVariant.
        return if (disability == DisabilityType.HARD_HEARING || disability == DisabilityType.DEAF) {
            ExperimentVariant.VARIANT_CONTROL
        } else {
            firebaseCase.newCurrentVariant
        }
    }
}
