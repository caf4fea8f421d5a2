/*
 * Keeps the latest courier restriction list in a state flow. On construction it launches a
 * coroutine in scope that collects preferences.getShiftInfo() and replaces the list with the
 * toRestrictions result of each emitted value. Readers observe restrictions as a read-only
 * StateFlow or take a snapshot with getCurrentRestrictions. refreshData resets the list to empty
 * until the next emission arrives.
 */
package courier

import app.driver2.DriverApi
import app.datasource.HostDependencies
import app.mapping.courier.toRestrictions
import unnamed.CourierRestrictions
import order.repository.BaseRepository
import app.restriction.CourierRestriction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Storage for the current [CourierRestriction] list.
 * The list is replaced each time a restrictions update arrives from the data flow.
 */
class CourierRestrictionsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) :
    BaseRepository(dispatcher, dataProvider),
    DriverApi.DriverTariffsApi {

    /**
     * Starts empty, so readers get an empty list until the first emission is mapped.
     */
    private val restrictionsState = MutableStateFlow<List<CourierRestriction>>(emptyList())

    init {
        subscribeOnDataFlow()
    }

    private suspend fun onRestrictionsChanged(dto: CourierRestrictions) {
        // Each emission replaces the whole list; nothing is merged with the previous value.
        restrictionsState.emit(toRestrictions(dto))
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getShiftInfo()
                .collect(::onRestrictionsChanged)
        }
    }

    override val restrictions: StateFlow<List<CourierRestriction>>
        get() = restrictionsState.asStateFlow()

    override suspend fun refreshData() {
        restrictionsState.emit(emptyList())
    }

    override fun getCurrentRestrictions(): List<CourierRestriction> {
        return restrictionsState.value
    }
}
