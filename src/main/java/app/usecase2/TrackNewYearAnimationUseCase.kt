/*
 * Reports new year graphics analytics on the main screen: view and pop-up view are logged as plain
 * info events, while a tap sends an event carrying the driver id and the first fleet's region.
 */
package app.usecase2

import app.platform.TrackingService

class TrackNewYearAnimationUseCase(
    private val evrivelAnalyticsSection: TrackingService,
    private val getDriverIdUseCase: GetDriverIdUseCase,
    private val getFleetsUseCase: GetFleetsUseCase
) {

    enum class AnimationEventType {
        VIEW,
        TAP,
        POP_UP_VIEW
    }

    suspend fun track(type: AnimationEventType) {
        when (type) {
            AnimationEventType.VIEW -> {
                evrivelAnalyticsSection.logInfo("main_screen_new_year_2025_graphics_view")
            }
            AnimationEventType.TAP -> {
                handleTap()
            }
            AnimationEventType.POP_UP_VIEW -> {
                evrivelAnalyticsSection.logInfo("main_screen_new_year_2025_graphics_pop_up_view")
            }
        }
    }

    /**
     * The driver id and then the fleets are fetched in turn, and if either call throws, no tap
     * event is sent.
     */
    private suspend fun handleTap() {
        val driverId = getDriverIdUseCase.execute()
        val fleets = getFleetsUseCase.execute()
        // This is an empty string when there are no fleets or when the first fleet has no region
        // id.
        val fleetRegion = fleets.firstOrNull()?.regionId?.toString().orEmpty()

        evrivelAnalyticsSection.trackEventWithParams(
            event = "main_screen_new_year_2025_graphics_tap",
            properties = mapOf(
                "driver_id" to driverId,
                "fleet_region" to fleetRegion
            )
        )
    }
}
