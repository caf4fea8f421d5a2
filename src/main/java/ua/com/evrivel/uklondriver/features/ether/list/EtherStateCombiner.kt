/*
 * Nests the restriction flag, driver state and local configurations as ((restricted to state) to
 * configurations), the shape EtherStateCollector unpacks.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

internal class EtherStateCombiner {

    suspend operator fun invoke(
        isEtherRestricted: Boolean,
        driverState: DriverState,
        localConfigurations: EtherViewModel.LocalConfigurations
    ) = ((isEtherRestricted to driverState) to localConfigurations)
}
