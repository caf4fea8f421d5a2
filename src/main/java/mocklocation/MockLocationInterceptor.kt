/*
 * Watches the device location stream and logs the user out when a location comes from a mock
 * provider. Collection starts as soon as an instance is constructed, on a scope built with the
 * given main dispatcher, so no separate start call is needed.
 */
package mocklocation

import android.content.Context
import android.widget.Toast
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.resource.CoroutineUtils
import driver.geo.Location2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import session.AuthRepository

class MockLocationInterceptor(
    mainDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val logoutUseCase: AuthRepository,
    private val analyticsSection: TrackingService,
    locationProvider: LocationSource,
    private val appDataProvider: DeviceInfoProvider
) {

    private val scope = CoroutineUtils.createScopeWithDefaults(this, mainDispatcher)

    init {
        with(scope) {
            launch {
                locationProvider.locationFlow
                    .collect(::checkMockLocation)
            }
        }
    }

    /**
     * Debug builds return early and keep the session. Otherwise each mock fix shows a long toast,
     * records an info event and logs out, so repeated mock fixes repeat all three steps.
     */
    private suspend fun checkMockLocation(location: Location2) {
        if (location.locationProvider == Location2.LocationProvider.MOCK_LOCATION) {
            if (appDataProvider.isDebug()) {
                return
            }
            Toast.makeText(context, MockLocationStrings.message, Toast.LENGTH_LONG).show()
            analyticsSection.logInfo("MockLocation")
            logoutUseCase.logout()
        }
    }
}
