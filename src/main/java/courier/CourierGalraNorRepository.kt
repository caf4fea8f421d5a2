/*
 * Fetches bytes for a city id from the API service on every call, with no caching.
 */
package courier

import app.driver2.DriverApi
import app.datasource.HostDependencies
import errors.ApiException
import kotlinx.coroutines.CoroutineDispatcher
import mapping.readBytes
import order.repository.BaseRepository

class CourierGalraNorRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(
    dispatcher = dispatcher,
    dataProvider = dataProvider,
), DriverApi.CityImageApi {

    @Throws(ApiException::class)
    override suspend fun getGalraNor(cityId: Int): ByteArray = runCatching {
        // A null from readBytes fails checkNotNull with IllegalStateException, which is then
        // mapped and rethrown like any other failure.
        checkNotNull(getApiService().getCityLocation(cityId).readBytes())
    }.onFailure { throw getErrorMapper().map(it) }
        .getOrThrow()
}
