/*
 * Keeps the current driver restrictions and restricted features in two state flows, fed from a
 * restrictions config stream read through the base's preferences source. Construction starts a
 * collector in the base scope, and each emitted config is mapped into both lists. Readers take the
 * lists as snapshots or observe them as read-only flows. Clearing resets both to empty lists until
 * the next emission.
 */
package order.repository

import app.driver2.DriverApi
import app.datasource.HostDependencies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapping.toRestrictedFeatures
import mapping.toRestrictionList
import driver.restriction.DriverRestriction
import driver.restriction.RestrictionEventType
import unnamed.RestrictionsConfig

internal class DriverRestrictionsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.ReviewsApi {

    private val restrictions = MutableStateFlow<List<DriverRestriction>>(emptyList())
    private val restrictedFeatures = MutableStateFlow<List<RestrictionEventType>>(emptyList())

    /**
     * Collection starts at construction, so the flows hold empty lists until the first config
     * arrives.
     */
    init {
        subscribeOnDataFlow()
    }

    override fun getRestrictions(): List<DriverRestriction> = restrictions.value

    override fun observeRestrictedFeatures(): StateFlow<List<RestrictionEventType>> {
        return restrictedFeatures.asStateFlow()
    }

    override fun observeRestrictions(): StateFlow<List<DriverRestriction>> {
        return restrictions.asStateFlow()
    }

    override suspend fun getRestrictedFeatures(): List<RestrictionEventType> {
        return restrictedFeatures.value
    }

    /**
     * Resets both flows; the collector keeps running, so a later config emission fills them again.
     */
    override suspend fun clearData() {
        restrictions.emit(emptyList())
        restrictedFeatures.emit(emptyList())
    }

    /**
     * Both lists are mapped before either is emitted, so a mapping failure leaves both flows
     * unchanged; observers still see the two updates one after the other.
     */
    private suspend fun onRestrictionsChanged(config: RestrictionsConfig) {
        val mappedRestrictions = config.toRestrictionList()
        val mappedRestrictedFeatures = config.restrictedFeaturesList.toRestrictedFeatures()

        restrictions.emit(mappedRestrictions)
        restrictedFeatures.emit(mappedRestrictedFeatures)
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getParkingInfo().collect(RestrictionsFlowCollector())
        }
    }

    /**
     * Routes each config from the preferences stream into the mapping step.
     */
    private inner class RestrictionsFlowCollector : FlowCollector<RestrictionsConfig> {

        override suspend fun emit(value: RestrictionsConfig) {
            onRestrictionsChanged(value)
        }
    }
}
