/*
 * Keeps one SectorsData in memory, loaded lazily from stored JSON and refreshed from the API.
 * Every accepted update is serialized, cached, persisted through getSoundService() and published
 * on a replay-1 flow. Construction starts collecting offer details in getScope(). A region whose
 * version or id differs from the current data forces a full refetch, and that refetch's errors are
 * only logged.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.SectorsApi2
import app.logging2.Logger2
import app.sectors.mapper.SectorsMapper
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.driver.options.Region
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData

class SectorsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), SectorsApi2 {

    private var cachedSectors: SectorsData? = null

    private val jsonMapper = Gson()
    /**
     * With replay 1, a new subscriber gets the latest sectors at once, and DROP_OLDEST lets
     * tryEmit succeed without suspending.
     */
    private val sectorsFlow = MutableSharedFlow<SectorsData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        subscribeOnDataFlow()
    }

    private fun parseSectorsFromStorage(): SectorsData? {
        return try {
            // runBlocking blocks the caller until the read finishes. Any read or parse error
            // yields null after a warning.
            runBlocking { jsonMapper.fromJson(getSoundService().getLastSearch(), SectorsData::class.java) }
        } catch (e: Throwable) {
            Logger2.instance.logWarning("failed parse sectors JSON data")
            null
        }
    }

    override suspend fun getSectors(isForciblyUpdate: Boolean): SectorsData? {
        return runCatching {
            val current = getSectorsData()
            val version = current?.version ?: 0
            // Version 0 means no current data. For example, cached version 5 without forcing calls
            // getRegionIfModified(5), while forcing or having no data calls getRegion().
            val region = if (version != 0 && !isForciblyUpdate) getApiService().getRegionIfModified(version) else getApiService().getRegion()
            SectorsMapper().mapRegion(region)
        }
            .recover { throwable ->
                if (throwable !is KotlinNullPointerException) {
                    throw getErrorMapper().map(throwable)
                }
                // Для KotlinNullPointerException отдаём null, и сектора берутся из кеша
                null
            }
            .onSuccess { sectorsData ->
                if (sectorsData != null) {
                    updateSectors(sectorsData = sectorsData)
                } else {
                    // A null result re-publishes the cached sectors if there are any. With an
                    // empty cache, nothing is emitted and null is returned.
                    cachedSectors?.let {
                        updateSectors(sectorsData = it)
                    }
                }
            }
            .onFailure { throw getErrorMapper().map(it) }
            .getOrThrow()
    }

    override fun getSectorsData(): SectorsData? {
        // A failed parse leaves the cache empty, so the next call tries storage again.
        return cachedSectors ?: parseSectorsFromStorage()?.also { cachedSectors = it }
    }

    private suspend fun onRegionChanged(region: Region) {
        val currentSectors = getSectorsData()
        // Refetch only when the version or the id differs from the region's.
        if (currentSectors?.version == region.version && currentSectors?.id == region.regionId) {
            return
        }

        try {
            getSectors(isForciblyUpdate = true)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collector stops with its scope. Other errors are
            // logged and collection goes on.
            throw e
        } catch (e: Throwable) {
            Logger2.instance.logWarning("failed update sectors on region change")
        }
    }

    override suspend fun refreshData() {
        // Only the in-memory copy is cleared, so the next getSectorsData call re-reads storage.
        cachedSectors = null
    }

    override fun getSectorsFlow(): SharedFlow<SectorsData> = sectorsFlow.asSharedFlow()

    private suspend fun updateSectors(sectorsData: SectorsData) {
        val jsonData = serializeSectors(sectorsData).orEmpty()
        // If serialization gives empty text, the cache, storage and flow all stay unchanged.
        if (jsonData.isNotEmpty()) {
            cachedSectors = sectorsData
            getSoundService().setSectorsJson(jsonData)
            sectorsFlow.tryEmit(sectorsData)
        }
    }

    private fun serializeSectors(sectorsData: SectorsData): String? {
        return jsonMapper.toJson(sectorsData)
    }

    private fun subscribeOnDataFlow() {
        getScope().launch {
            getPreferences().getOfferDetails().collect(::onRegionChanged)
        }
    }

    companion object
}
