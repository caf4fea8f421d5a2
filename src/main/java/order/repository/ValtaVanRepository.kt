/*
 * Keeps one shared list of program states built from four preference streams, republishing it
 * after each change, and fetches planned and active commission programs from the API. Each stream
 * is collected in its own coroutine on the base scope. Three collectors merge incoming programs
 * into the list by id, and the notifications collector replaces the list outright. Subscribers
 * read the list through a replaying shared flow, and active programs are cached between calls.
 */
package order.repository

import app.commission.CommissionActiveProgram
import app.commission.PlannedValtaVan
import app.commission.ProgramState
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.commission2.ActiveCommissionMapper
import app.commission2.PlannedCommissionMapper
import app.datasource.HostDependencies
import app.util.createReplayFlow

internal class ValtaVanRepository(dispatcher: CoroutineDispatcher, dataProvider: HostDependencies) :
    BaseRepository(dispatcher, dataProvider), DriverApi.TransactionsApi {

    private val programs = mutableListOf<ProgramState>()
    private val programsFlow: MutableSharedFlow<List<ProgramState>> = createReplayFlow<List<ProgramState>>()

    private var activePrograms: List<CommissionActiveProgram> = emptyList()

    init {
        subscribeOnDataFlow()
    }

    private fun subscribeOnDataFlow() {
        // Collection starts from init, so the list fills as soon as the repository is built, and
        // whichever stream delivers last decides the entries it touches.
        scope.launch {
            preferences.getCompletedItems().collect(::updateCommissionPrograms)
        }
        scope.launch {
            preferences.getOrderHistoryItems().collect(::updateGuaranteeEarningsPrograms)
        }
        scope.launch {
            preferences.getScheduledOrders().collect(::updateIndividualBonusPrograms)
        }
        scope.launch {
            preferences.getNotifications().collect(::saveCommissionPrograms)
        }
    }

    private fun saveCommissionPrograms(programs: List<ProgramState>) {
        this.programs.clear()
        this.programs.addAll(programs)
        publishPrograms()
    }

    private fun updateGuaranteeEarningsPrograms(programs: List<ProgramState>) {
        // Entries whose id appears in the input are dropped and the input appended, so holding ids
        // [1, 2] and receiving [2, 3] gives [1, 2, 3] with the new 2.
        this.programs.removeAll { p1 -> programs.any { p2 -> p2.id == p1.id } }
        this.programs.addAll(programs)
        if (programs.isEmpty()) {
            // An empty emission clears every GuaranteeBonus entry, whichever stream added it.
            this.programs.removeAll { it is ProgramState.GuaranteeBonus }
        }
        publishPrograms()
    }

    private fun updateIndividualBonusPrograms(programs: List<ProgramState>) {
        this.programs.removeAll { p1 -> programs.any { p2 -> p2.id == p1.id } }
        this.programs.addAll(programs)
        if (programs.isEmpty()) {
            this.programs.removeAll { it is ProgramState.IndividualBonus }
        }
        publishPrograms()
    }

    private fun updateCommissionPrograms(programs: List<ProgramState>) {
        if (programs.isNotEmpty()) {
            this.programs.removeAll { p1 -> programs.any { it.id == p1.id } }
            this.programs.addAll(programs)
        } else {
            // Unlike the other merges, an empty emission here drops everything except
            // GuaranteeBonus entries, IndividualBonus ones included.
            this.programs.removeAll { it !is ProgramState.GuaranteeBonus }
        }
        publishPrograms()
    }

    private fun publishPrograms(): Boolean {
        // The same mutable list instance is emitted each time, so collectors also see later edits.
        return programsFlow.tryEmit(programs)
    }

    override fun getPrograms(): List<ProgramState> {
        // Returns the live backing list, not a copy.
        return programs
    }

    override fun getProgramsFlow(): SharedFlow<List<ProgramState>> {
        return programsFlow.asSharedFlow()
    }

    override suspend fun getPlannedPrograms(
        walletId: String,
        regionId: Int,
        offset: Int,
        limit: Int
    ): Pair<List<PlannedValtaVan>, Boolean> {
        return runCatching {
            PlannedCommissionMapper().map(apiService.getPlannedCommissionPrograms(
                walletId,
                regionId,
                offset,
                limit
            ))
        }.onSuccess {
            Pair(it.first,it.second)
        }.getOrElse {
            // Any failure, whether from the request or the mapper, is translated by errorMapper
            // and rethrown.
            throw errorMapper.map(it)
        }
    }

    override suspend fun getActivePrograms(
        walletId: String,
        regionId: Int,
        isForciblyUpdate: Boolean
    ): List<CommissionActiveProgram> {
        // Cached programs are reused unless a refresh is forced
        if (!isForciblyUpdate && activePrograms.isNotEmpty()) {
            return activePrograms
        }
        return runCatching {
            ActiveCommissionMapper().map(apiService.getZalviRel(
                walletId,
                regionId
            ))
        }.getOrElse {
            throw errorMapper.map(it)
        }.also {
            // An empty response keeps the cache check above false, so the next call requests
            // again.
            activePrograms = it
        }
    }

    override suspend fun refreshData() {
        // Only the program list is cleared, and the cached active programs stay until a forced
        // update.
        programs.clear()
        publishPrograms()
    }
}
