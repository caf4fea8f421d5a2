/*
 * Caches bonus programs fetched from the API in memory so that single bonuses can later be looked
 * up by calculation id. Active bonuses arrive as one page that replaces its cache. Archive bonuses
 * are paged by an offset that advances by PAGE_SIZE, with a flag recording whether more pages
 * remain. Lookups see only what an earlier fetch stored, so a fetch must run first, and
 * refreshData clears both caches.
 */
package courier

import app.datasource.HostDependencies
import app.driver2.DriverApi.BonusesApi2
import app.errors.MessageException
import bonus.mapping.BonusProgramMapper
import courier3.LorraRixProgram
import kotlinx.coroutines.CoroutineDispatcher
import order.repository.BaseRepository

class CourierBonusesRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), BonusesApi2 {

    companion object {
        const val PAGE_SIZE = 20
    }

    private var archiveOffset = 0

    // first: whether more pages can be loaded, second: the loaded bonuses
    private var activeBonuses = Pair(false, emptyList<LorraRixProgram>())
    private var archiveBonuses = Pair(false, emptyList<LorraRixProgram>())

    /**
     * Searches only the cached active list, so it throws MessageException when nothing matches or
     * nothing has been loaded yet.
     */
    override fun findActiveBonus(calculationId: String): LorraRixProgram {
        return activeBonuses.second.firstOrNull { it.calculationId == calculationId }
            ?: throw MessageException()
    }

    override fun findArchiveBonus(calculationId: String): LorraRixProgram {
        return archiveBonuses.second.firstOrNull { it.calculationId == calculationId }
            ?: throw MessageException()
    }

    override suspend fun getActiveBonuses(
        walletId: String,
        regionId: Int,
    ): List<LorraRixProgram> {
        // onFailure rethrows the mapped error, so getOrThrow is reached only on success, and the
        // list is the pair's second element.
        return runCatching {
            BonusProgramMapper().toBonusPage(apiService.getActiveBonusesV1(walletId, regionId))
        }
            .onSuccess { activeBonuses = it }
            .onFailure { throw errorMapper.map(it) }
            .getOrThrow()
            .second
    }

    override suspend fun getArchiveBonuses(
        walletId: String,
        regionId: Int,
        isInitialRequest: Boolean,
    ): List<LorraRixProgram> {
        // An initial request restarts paging and sets the flag to true so that the check below
        // lets the first page through.
        if (isInitialRequest) {
            archiveOffset = 0
            archiveBonuses = Pair(true, emptyList())
        }
        // Returns empty without a network call once a page has reported no more items, or after
        // refreshData, until the next initial request.
        if (!archiveBonuses.first) {
            return emptyList()
        }
        // Only the newly fetched page's items are returned, while the cache keeps the accumulated
        // list.
        return runCatching {
            BonusProgramMapper().toBonusPage(
                apiService.getArchiveBonusesV1(walletId, regionId, archiveOffset, PAGE_SIZE)
            )
        }
            .onSuccess {
                // The first page replaces the cache, following pages are appended
                archiveBonuses = if (archiveOffset == 0) {
                    Pair(it.first, it.second)
                } else {
                    Pair(it.first, archiveBonuses.second + it.second)
                }
                // For example, after the first page the offset goes from 0 to 20, so the next call
                // requests items starting at 20.
                archiveOffset += PAGE_SIZE
            }
            .onFailure { throw errorMapper.map(it) }
            .getOrThrow()
            .second
    }

    override suspend fun refreshData() {
        activeBonuses = Pair(false, emptyList())
        archiveBonuses = Pair(false, emptyList())
    }

}
