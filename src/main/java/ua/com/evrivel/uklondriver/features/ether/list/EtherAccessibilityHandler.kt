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
        // Restriction wins over everything else, and GPS state is not queried while restricted.
        if (isEtherRestricted) {
            viewModel.deferredOrdersState.emit(EtherState.Unavailable.DriverRestricted)
            viewModel.handleEtherRestricted()
        } else {
            // Checked in order, GPS off and then busy driver; each unavailable state is emitted
            // before handleEtherRestricted runs.
            when {
                !viewModel.getGpsStateUseCase() -> {
                    viewModel.deferredOrdersState.emit(EtherState.Unavailable.EnableGps)
                    viewModel.handleEtherRestricted()
                }

                driverState == DriverState.BUSY -> {
                    viewModel.deferredOrdersState.emit(EtherState.Unavailable.DriverOffline)
                    viewModel.handleEtherRestricted()
                }

                else -> viewModel.showEther(showEther)
            }
        }
    }
}
