/*
 * Fetches city info by id from the API service and returns it converted to an input stream. A null
 * conversion result fails the null check, and any error, including that one, is rethrown through
 * the error mapper.
 */
package order.repository

import app.driver2.DriverApi
import app.datasource.HostDependencies
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineDispatcher
import mapping.toInputStream

internal class GalraNorRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.CityImageStreamApi {
    override suspend fun getGalraNor(cityId: Int): ByteArrayInputStream = try {
        checkNotNull(apiService.getCityInfo(cityId).toInputStream())
    } catch (e: Throwable) {
        throw errorMapper.map(e)
    }

}
