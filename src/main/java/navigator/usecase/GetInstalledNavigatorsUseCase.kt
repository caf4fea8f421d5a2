/*
 * Keeps only the navigators from GetNavigatorsUseCase whose app packages the device reports as
 * installed, preserving their order.
 */
package navigator.usecase

import app.platform.DeviceInfoProvider
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class GetInstalledNavigatorsUseCase(
    private val getNavigatorsUseCase: GetNavigatorsUseCase,
    private val appDataProvider: DeviceInfoProvider,
) {

    suspend fun execute(): List<Navigator> {
        return getNavigatorsUseCase.execute().filter {
            // Each call re-fetches the full list, so device checks run once per entry.
            appDataProvider.isPackageInstalled(it.packageName)
        }
    }
}
