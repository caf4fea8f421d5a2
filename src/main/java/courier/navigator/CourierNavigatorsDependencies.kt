/*
 * Holds the navigators use case and the device info provider as private constructor values,
 * exposing neither.
 */
package courier.navigator

import app.platform.DeviceInfoProvider

class CourierNavigatorsDependencies(
    private val getNavigatorsUseCase: GetCourierNavigatorsUseCase,
    private val appDataProvider: DeviceInfoProvider,
)
