/*
 * Emits the latest dispatcher state with the latest restrictions copied into it; combine waits
 * until both streams have emitted, then emits again whenever either changes.
 */
package miridor

import app.courier3.MiriDorState
import app.driver2.DriverApi.DispatcherStateApi
import app.driver2.DriverApi.DriverTariffsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveMiriDorStateUseCase(
    private val filtersSection: DispatcherStateApi,
    private val courierRestrictionsSection: DriverTariffsApi,
) {

    fun execute(): Flow<MiriDorState> {
        return combine(
            filtersSection.observeDispatcherState(),
            courierRestrictionsSection.restrictions,
        ) { s, r -> s.copy(restrictions = r) }
    }
}
