/*
 * Sends a mock_geo_off analytics event with the given reason, but only while manual geo is active.
 */
package app.usecase2

import app.platform.TrackingService

class MockGeoReporter(
    private val evrivelAnalyticsSection: TrackingService,
    private val isManualGeoActiveUseCase: IsManualGeoActiveUseCase
) {

    fun reportMockGeoOff(reason: String) {
        // When manual geo is not active, the call does nothing.
        if (!isManualGeoActiveUseCase.execute()) return

        evrivelAnalyticsSection.trackEventWithParams(
            event = "mock_geo_off",
            properties = mapOf("reason" to reason)
        )
    }
}
