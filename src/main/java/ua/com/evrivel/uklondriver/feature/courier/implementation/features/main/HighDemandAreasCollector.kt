/*
 * For a profile with a region id, collects that region's high-demand areas into the UI state
 * through ImageCollector; a null profile or region does nothing.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import app.courier5.CourierProfileInfo

class HighDemandAreasCollector(private val viewModel: CourierMainViewModel) {

    suspend operator fun invoke(profile: CourierProfileInfo?) {
        profile?.let {
            val regionId = it.regionId

            if (regionId != null) {
                // collect suspends this call until the areas flow completes or its coroutine is
                // cancelled.
                viewModel.getCourierHighDemandAreasUseCase(courierRegionId = regionId)
                    .collect(ImageCollector(viewModel = viewModel))
            }
        }
    }
}
