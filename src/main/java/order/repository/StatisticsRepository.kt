package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.EarningsStatisticsApi
import app.driver2.DriverApi.StatisticsApi
import earnings.EarningsStatistics
import kotlinx.coroutines.CoroutineDispatcher
import app.carrier.CarrierStatisticMapper

class StatisticsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), EarningsStatisticsApi, StatisticsApi {

    override suspend fun getStatistics(
        fleetId: String,
        walletId: String,
        from: Long,
        to: Long,
    ): EarningsStatistics {
        // Failures from the call or from mapping are rethrown through errorMapper, and getOrThrow
        // returns only on success. from and to are passed to the API unchanged.
        return runCatching {
            val mapper = CarrierStatisticMapper()

            val dto = apiService.getStatistics(
                fleetId = fleetId,
                walletId = walletId,
                from = from,
                to = to,
            )

            mapper.mapCarrierStatistic(dto)
        }.onFailure { throw errorMapper.map(it) }.getOrThrow()
    }
}
