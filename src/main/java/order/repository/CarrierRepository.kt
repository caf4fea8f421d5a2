/*
 * Keeps the worker role in memory, falling back to soundService when nothing is cached and passing
 * each set or reset on to it.
 */
package order.repository

import app.datasource.HostDependencies
import app.domain.WorkerRole
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher

class CarrierRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.CarrierTypeApi {
    private var carrierType: WorkerRole? = null
    /**
     * A null result leaves the cache empty, so the next call queries soundService again.
     */
    override suspend fun getCarrierType(): WorkerRole? = carrierType ?: soundService.getCarrier()
        .apply { carrierType = this }

    override suspend fun setCarrierType(carrierType: WorkerRole) {
        this.carrierType = carrierType
        soundService.setCarrierType(carrierType)
    }

    override suspend fun resetCarrierType() {
        carrierType = null
        soundService.clearLocale()
    }
}
