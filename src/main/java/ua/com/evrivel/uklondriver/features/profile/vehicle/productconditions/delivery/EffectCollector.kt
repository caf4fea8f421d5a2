/*
 * Maps each effect from the delivery conditions view model to a navigation action on the owning
 * fragment: opening an info screen through the launcher, or leaving the screen with or without a
 * result.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.navigation.fragment.findNavController
import extensions.setPreviousResult
import kotlinx.coroutines.flow.FlowCollector
import app.ui3.Launcher

internal class EffectCollector(
    private val fragment: DeliveryVehicleProductConditionsFragment
) : FlowCollector<DeliveryEffect> {

    override suspend fun emit(
        value: DeliveryEffect
    ) {
        when (value) {
            is DeliveryEffect.NavigateToInfo -> {
                fragment.requireActivity().apply {
                    Launcher.startInfoActivity(this, value.infoType)
                }
            }

            is DeliveryEffect.Close -> {
                fragment.findNavController().navigateUp()
            }

            is DeliveryEffect.CloseWithResult -> {
                // The result is set before navigateUp, while this screen is still the current
                // destination.
                fragment.setPreviousResult(
                    key = "PRODUCT_CONDITIONS_RESULT",
                    result = 6472
                )

                fragment.findNavController().navigateUp()
            }
        }
    }
}
