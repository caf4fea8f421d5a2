/*
 * Keeps a manually chosen location, whether manual geo is active, and a flag mirrored from the
 * configuration repository's blockedFlow, publishing each change on a shared flow. The init
 * collector keeps the flag in step, activate and deactivate set or clear the location pair, and
 * refreshData clears the location and pushes false on both flows.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.LocationApi
import app.util.createReplayFlow
import driver.geo.Location2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ManualGeoRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    driverConfigurationSection: DriverConfigurationRepository
) : BaseRepository(dispatcher, dataProvider), LocationApi {

    private var _manualChangeGeoPositionEnabled = false
    private var _manualGeoActive = false
    private var _manualLocation: Location2? = null

    /**
     * Both flows are seeded with false, so a collector gets a value before any real change.
     */
    private val _manualChangeGeoPositionState =
        createReplayFlow<Boolean>().also { it.tryEmit(false) }
    private val _manualLocationSetState =
        createReplayFlow<Boolean>().also { it.tryEmit(false) }

    init {
        // Runs in the base scope, so updates continue for as long as that scope lives.
        scope.launch {
            driverConfigurationSection.blockedFlow.collect {
                receivedIsManualChangeGeoPositionEnabled(it)
            }
        }
    }

    private suspend fun receivedIsManualChangeGeoPositionEnabled(value: Boolean) {
        _manualChangeGeoPositionEnabled = value
        _manualChangeGeoPositionState.emit(value)
    }

    /**
     * The fields are set before emitting, so a collector reacting to true reads the new location
     * through the getters.
     */
    override suspend fun activateManualGeo(manualLocation: Location2) {
        _manualLocation = manualLocation
        _manualGeoActive = true
        _manualLocationSetState.emit(true)
    }

    override suspend fun deactivateManualGeo() {
        _manualGeoActive = false
        _manualLocationSetState.emit(false)
        _manualLocation = null
    }

    /**
     * The manualChangeGeoPositionEnabled getter keeps its last value until blockedFlow emits
     * again.
     */
    override suspend fun refreshData() {
        _manualChangeGeoPositionState.emit(false)
        _manualLocationSetState.emit(false)

        _manualGeoActive = false
        _manualLocation = null
    }

    override val manualLocation: Location2?
        get() = _manualLocation
    override val isManualGeoActive: Boolean
        get() = _manualGeoActive
    override val manualChangeGeoPositionState: SharedFlow<Boolean>
        get() = _manualChangeGeoPositionState.asSharedFlow()
    override val manualLocationSetState: SharedFlow<Boolean>
        get() = _manualLocationSetState.asSharedFlow()
    override val manualChangeGeoPositionEnabled: Boolean
        get() = _manualChangeGeoPositionEnabled
}
