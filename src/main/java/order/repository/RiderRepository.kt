/*
 * Implements the order-rating API over the service returned by getApiService(). Each call runs
 * inside runCatching, and any failure is rethrown after passing through getErrorMapper().map, so
 * callers see only mapped errors. The two profile lookups hand the raw response to a new
 * RiderProfileMapper, which uses a different conversion for the order creator than for the rider.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.OrderRatingApi
import app.rider.RiderInfo
import kotlinx.coroutines.CoroutineDispatcher
import rider.mapper.RiderProfileMapper

class RiderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), OrderRatingApi {

    override suspend fun rateRider(orderId: String, rating: Int) {
        runCatching {
            val api = getApiService()
            api.rateOrder(orderId, rating)
        }.onFailure { throw getErrorMapper().map(it) }
    }

    override suspend fun getCreatorInfo(orderId: String): RiderInfo {
        return runCatching {
            RiderProfileMapper().toRiderProfile(getApiService().getCreatorInfo(orderId))
        }
            .onFailure { throw getErrorMapper().map(it) }
            .getOrThrow()
    }

    override suspend fun getRiderInfo(orderId: String): RiderInfo {
        return runCatching {
            RiderProfileMapper().toRiderProfileFromRider(getApiService().getRiderInfo(orderId))
        }
            .onFailure { throw getErrorMapper().map(it) }
            .getOrThrow()
    }
}
