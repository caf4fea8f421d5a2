/*
 * Caches courier wallet balances per wallet id and pushes a snapshot of the whole cache through a
 * replay flow on every change. A wallet that is observed or read is first marked Idle, then
 * fetched from the API and mapped. A collector started at construction also overwrites entries
 * from a preferences stream. Observers get the flow narrowed to one wallet's balance, which is
 * null while that wallet is Idle or absent.
 */
package courier

import app.datasource.HostDependencies
import app.util.createReplayFlow
import app.wallet.Balance
import app.wallet.Wallet
import app.wallet2.BalanceMapper
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.WalletInfoApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import order.repository.BaseRepository
import java.util.concurrent.ConcurrentHashMap

class CourierBalanceRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val countryCitiesSection: CountryCitiesApi
) : BaseRepository(dispatcher, dataProvider), WalletInfoApi {

    /**
     * Idle marks a wallet whose fetch has started but produced nothing yet; Loaded may still carry
     * a null balance.
     */
    private sealed class BalanceState {
        abstract val balance: Balance?

        data class Loaded(override val balance: Balance?) : BalanceState()

        object Idle : BalanceState() {
            override val balance: Balance? = null
        }
    }

    private val balanceFlow = createReplayFlow<Map<String, BalanceState>>()
    
    private val balanceCache = ConcurrentHashMap<String, BalanceState>()
    private fun putBalance(walletId: String, state: BalanceState) {
        // Holding the lock across the write and the emit keeps each snapshot matched to its write
        // when several writers run at once.
        synchronized(balanceCache) {
            balanceCache[walletId] = state
            balanceFlow.tryEmit(balanceCache.toMap())
        }
    }

    private val subscriptions = mutableListOf<Wallet>()

    init {
        subscribeOnDataFlow()
    }

    override suspend fun observeCourierBalance(walletId: String): Flow<Balance?> {
               // Marking the wallet Idle first makes later calls for it skip the request; if the
               // fetch fails, the error is swallowed and the entry stays Idle.
               if (balanceCache[walletId] == null) {
            putBalance(walletId, BalanceState.Idle)
            runCatching {
                BalanceMapper(countryCitiesSection)
                    .mapBalanceDto(apiService.getBalance(walletId))
            }
                .onSuccess {
                    putBalance(walletId, BalanceState.Loaded(balance = it))
                }
        }
        return balanceFlow.map { allBalances -> allBalances[walletId]?.balance }
    }

    override suspend fun getCourierBalance(walletId: String): Balance {
        // An Idle entry has a null balance, so this path fetches again, and unlike
        // observeCourierBalance it rethrows a failure.
        return balanceCache[walletId]?.balance ?: run {
            runCatching {
                putBalance(walletId, BalanceState.Idle)
                BalanceMapper(countryCitiesSection)
                    .mapBalanceDto(apiService.getBalance(walletId))
            }
                .onSuccess {
                    putBalance(walletId, BalanceState.Loaded(it))
                }
                .getOrThrow()
        }
    }

    override suspend fun clearData() {
        balanceCache.clear()
        // The empty snapshot makes current observers see null for every wallet.
        balanceFlow.emit(emptyMap())
        subscriptions.clear()
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getVehicleDocuments().collect { balance ->
                val walletId = balance.walletId ?: return@collect
                val mappedBalance = BalanceMapper(countryCitiesSection).mapWalletBalance(balance)
                putBalance(walletId, BalanceState.Loaded(balance = mappedBalance))
            }
        }
    }
}
