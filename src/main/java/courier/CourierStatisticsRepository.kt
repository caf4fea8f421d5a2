/*
 * Fetches earnings statistics for a fleet and wallet over a from/to range and converts the API
 * response with a new CarrierStatisticMapper on each call.
 */
package courier

import app.driver2.DriverApi
import app.carrier.CarrierStatisticMapper
import app.datasource.HostDependencies
import earnings.EarningsStatistics
import order.repository.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher

class CourierStatisticsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.FleetStatisticsApi, DriverApi.CourierStatisticsApi {

    override suspend fun getStatistics(
        fleetId: String,
        walletId: String,
        from: Long,
        to: Long,
    ): EarningsStatistics {
        try {
            val mapper = CarrierStatisticMapper()

            return apiService.getCarrierStatistics(fleetId, walletId, from, to).run {
                mapper.mapCarrierStatistic(this)
            }
        } catch (e: Throwable) {
            // Failures from both the request and the mapping are rethrown after errorMapper
            // translates them, so callers only see mapped exceptions.
            throw errorMapper.map(e)
        }
    }
}
