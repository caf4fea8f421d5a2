/*
 * Chooses what the ether screen shows from the restriction flag, GPS check and driver state, in
 * fixed priority. A fleet-owner restriction wins. Otherwise a failed GPS check comes next, then a
 * BUSY driver. Each of these emits its info state and calls handleEtherRestricted.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.CoroutineScope
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

internal class EtherAccessibilityHandler(
    private val isEtherRestricted: Boolean,
    private val viewModel: EtherViewModel,
    private val driverState: DriverState,
    private val showEther: Boolean
) {

    suspend operator fun CoroutineScope.invoke() {
        if (isEtherRestricted) {
            viewModel.commonInfoState.emit(ScreenState.CommonInfoState.RestrictedByFleetOwner)
            viewModel.handleEtherRestricted()
        } else {
            when {
                // This check runs only when the ether is not restricted. The else branch runs only
                // when GPS passes and the driver is not BUSY.
                !viewModel.gpsStateUseCase() -> {
                    viewModel.commonInfoState.emit(ScreenState.CommonInfoState.GpsDisabled)
                    viewModel.handleEtherRestricted()
                }

                driverState == DriverState.BUSY -> {
                    viewModel.commonInfoState.emit(ScreenState.CommonInfoState.DriverOffline)
                    viewModel.handleEtherRestricted()
                }

                else -> {
                    // The ether is available again, so no unavailable state stays on screen.
                    viewModel.commonInfoState.emit(null)
                    viewModel.showEther(showEther)
                }
            }
        }
    }
}
