package order.repository

import app.datasource.HostDependencies
import app.dispatchers.IoDispatcher
import app.driver2.DriverApi
import app.karma.KarmaSettingsMapper
import app.karma2.KarmaSettings

class KarmaRepository(
    dispatcher: IoDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.RegionSettingsApi {

    /**
     * One slot holding the last successful result, whatever region it was fetched for.
     */
    private var cachedKarmaSettings: KarmaSettings? = null

    override suspend fun getKarmaSettings(regionId: Int?, isForciblyUpdate: Boolean): KarmaSettings? {
        // Without a region nothing is requested and the cache stays as it is.
        regionId ?: return null
        // The cached settings are reused unless a refresh is forced
        if (!isForciblyUpdate && cachedKarmaSettings != null) return cachedKarmaSettings
        return try {
            KarmaSettingsMapper().toKarmaSettings(apiService.getKarmaSettings(regionId)).also {
                cachedKarmaSettings = it
            }
        } catch (error: Throwable) {
            // A KotlinNullPointerException error gives null and keeps the old cache; any other error is rethrown
            // mapped.
            if (error is KotlinNullPointerException) null else throw errorMapper.map(error)
        }
    }
}
