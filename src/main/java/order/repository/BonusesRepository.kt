/*
 * Caches bonus programs for a wallet and region. Active bonuses come in one request and are
 * published through a state flow, while archive bonuses are fetched page by page and accumulated
 * for lookup by calculation id. Each cache is a pair whose Boolean comes from the mapper. For the
 * archive, that Boolean gates further paging, which must begin with an initial request.
 * refreshData empties both caches.
 */
package order.repository

import quavara.BonusProgramMapper
import app.datasource.HostDependencies
import app.driver2.DriverApi
import app.resource.Resource
import bonus.program.BonusProgram
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class BonusesRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.WalletCalculationApi {

    private val bonusesFlow: MutableStateFlow<Resource<List<BonusProgram>>?> = MutableStateFlow(null)

    /**
     * Offset of the next archive page: reset to 0 on an initial request, then 20, 40 and so on
     * after each successful page.
     */
    private var pageOffset: Int = 0

    private var activeBonuses: kotlin.Pair<Boolean, List<BonusProgram>> =
        kotlin.Pair(first = false, second = listOf())

    private var archiveBonuses: kotlin.Pair<Boolean, List<BonusProgram>> =
        kotlin.Pair(first = false, second = listOf())

    override fun observeBonusesFlow(
        walletId: String,
        regionId: Int,
        isForciblyUpdate: Boolean
    ): StateFlow<Resource<List<BonusProgram>>?> {
        // Loads in the background only when forced or when no Success is held yet, and returns the
        // flow at once. A non-forced load emits the cached active list, which stays empty until a
        // forced load succeeds.
        if (isForciblyUpdate || bonusesFlow.value !is Resource.Success) {
            scope.launch { getActiveBonuses(walletId, regionId, isForciblyUpdate) }
        }
        return bonusesFlow
    }

    override suspend fun getArchiveBonuses(
        walletId: String,
        regionId: Int,
        isInitialRequest: Boolean
    ): List<BonusProgram> {
        if (isInitialRequest) {
            pageOffset = 0
            archiveBonuses = kotlin.Pair(first = true, second = emptyList())
        }
        // False until an initial request, and again after refreshData; after each page, the
        // mapper's flag decides whether the next call fetches.
        if (!archiveBonuses.first) {
            return emptyList()
        }
        return try {
            BonusProgramMapper()
                .mapBonusPage(
                    bonusesResponse = apiService.getArchiveBonuses(
                        walletId = walletId,
                        regionId = regionId,
                        offset = pageOffset,
                        limit = PAGE_SIZE
                    )
                )
                .apply {
                    // The first page replaces the cache and later pages append to it, yet the
                    // caller receives only the page just fetched.
                    archiveBonuses = if (pageOffset == 0) {
                        this
                    } else {
                        kotlin.Pair(first = first, second = archiveBonuses.second + second)
                    }
                    pageOffset += PAGE_SIZE
                }
                .second
        } catch (e: Throwable) {
            throw errorMapper.map(e)
        }
    }

    override suspend fun getActiveBonuses(
        walletId: String,
        regionId: Int,
        isForciblyUpdate: Boolean
    ): List<BonusProgram> {
        if (!isForciblyUpdate) {
            bonusesFlow.emit(Resource.Success(data = activeBonuses.second))
            return activeBonuses.second
        }
        bonusesFlow.emit(Resource.Loading())
        return try {
            BonusProgramMapper()
                .mapBonusPage(
                    bonusesResponse = apiService.getActiveBonuses(
                        walletId = walletId,
                        regionId = regionId
                    )
                )
                .also {
                    bonusesFlow.emit(Resource.Success(data = it.second))
                    activeBonuses = it
                }.second
        } catch (e: Throwable) {
            // Observers get the raw error; the caller gets the mapped one.
            bonusesFlow.emit(Resource.Error(e))
            throw errorMapper.map(e)
        }
    }

    override suspend fun refreshData() {
        activeBonuses = kotlin.Pair(first = false, second = emptyList())
        archiveBonuses = kotlin.Pair(first = false, second = emptyList())
    }

    /**
     * Searches only the archive pages loaded so far, returning null when none matches.
     */
    override fun findBonusByCalculationId(
        calculationId: String
    ): BonusProgram? = archiveBonuses.second.find { it.calculationId == calculationId }

    companion object {
        // Number of archive bonuses requested per page
        private const val PAGE_SIZE = 20
    }
}
