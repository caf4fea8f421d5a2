/*
 * Unpacks the nested pair built by EtherStateCombiner. The restriction flag, driver state and
 * removal setting go to handleDriverState. The same flag then goes to handleDeferredBroadcast.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

internal class EtherStateCollector(private val viewModel: EtherViewModel) {

    suspend operator fun invoke(pair: Pair<Pair<Boolean, DriverState>, EtherViewModel.LocalConfigurations>) {
        with(pair) {
            viewModel.handleDriverState(
                first.first,
                first.second,
                second.isSettingsRemoveOrder
            )
            viewModel.handleDeferredBroadcast(first.first)
        }
    }
}
