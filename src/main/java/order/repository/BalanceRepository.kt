/*
 * Keeps driver wallet data from the API in memory and exposes it to callers and observers.
 * Balances live in a per-wallet cache, and after each change the whole map is published on a
 * replay flow, from which each observer picks its own wallet's entry. The constructor starts a
 * background subscription that turns pushed wallet updates into loaded balances and announces
 * their ids. The wallet list is cached separately and refetched on demand, while history calls
 * always go to the API and pass failures through the error mapper.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi
import app.util.createReplayFlow
import app.wallet.Balance
import app.wallet.BalanceHistoryItem
import app.wallet.Wallet
import app.wallet2.BalanceHistoryMapper
import app.wallet2.BalanceMapper
import app.wallet2.WalletListMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class BalanceRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val countryCitiesSection: DriverApi.CountryCitiesApi,
    private val sessionSection: DriverApi.DriverTypeApi,
) : DriverApi.WalletApi, BaseRepository(dispatcher, dataProvider) {
    /**
     * Maps wallet id to state. Empty marks a fetch in progress or one that failed, Loaded holds
     * the mapped balance, and a missing key means the wallet was never requested.
     */
    private val balanceCache = mutableMapOf<String, BalanceState>()
    private val balanceStatesFlow = createReplayFlow<Map<String, BalanceState>>()
    private val walletIdsFlow = MutableSharedFlow<String>()
    private val wallets = mutableListOf<Wallet>()

    init {
        subscribeOnDataFlow()
    }

    /**
     * Every write republishes the full map, so observers of any wallet get a new emission even
     * when only another wallet changed.
     */
    private fun putBalanceState(walletId: String, balanceState: BalanceState) {
        balanceCache.put(walletId, balanceState)
        balanceStatesFlow.tryEmit(balanceCache)
    }

    override suspend fun getArchiveOrderPaymentTransactions(orderId: String, walletId: String): List<BalanceHistoryItem> = try {
        BalanceHistoryMapper(countryCitiesSection).mapBalanceHistory(
            balanceHistoryDto = apiService.getArchiveOrderTransactions(
                orderId = orderId,
                walletId = walletId
            ),
            balanceSymbol = sessionSection.getPaymentEncryptionKey(),
        )
    } catch (e: Throwable) {
        throw errorMapper.mapError(e)
    }

    override suspend fun observeDriverBalance(walletId: String): Flow<Balance?> {
        // Empty is stored before the fetch, so a second observer arriving while the first call
        // waits sees a non-null entry and does not fetch again.
        if (balanceCache[walletId] == null) {
            putBalanceState(walletId, BalanceState.Empty)
            // A failed fetch is dropped and leaves Empty in place, so later observe calls for that
            // wallet never retry, while getDriverBalance does, since Empty carries a null balance.
            runCatching {
                BalanceMapper(countryCitiesSection).mapBalanceDto(apiService.getBalance(walletId))
            }.onSuccess { balance ->
                putBalanceState(walletId, BalanceState.Loaded(balance))
            }
        }
        // Yields null while the entry is Empty or absent, for example after clearData.
        return balanceStatesFlow.map { it[walletId]?.balance }
    }

    override suspend fun getBalanceHistory(walletId: String): List<BalanceHistoryItem> = try {
        BalanceHistoryMapper(countryCitiesSection).mapBalanceHistory(
            balanceHistoryDto = apiService.getBalanceHistory(walletId = walletId),
            balanceSymbol = sessionSection.getPaymentEncryptionKey(),
        )
    } catch (e: Throwable) {
        throw errorMapper.mapError(e)
    }

    override suspend fun getWallets(isForciblyUpdate: Boolean): List<Wallet> {
        return if (isForciblyUpdate || wallets.isEmpty()) {
            // The old list is cleared only after a successful fetch, so on error the previous
            // cache survives and the mapped error is thrown.
            val walletsList = try {
                WalletListMapper().mapWallets(apiService.getWallets())
            } catch (e: Throwable) {
                throw errorMapper.mapError(e)
            }
            wallets.clear()
            wallets.addAll(walletsList)
            walletsList
        } else wallets
    }

    /**
     * Fetch errors here are neither caught nor mapped; they propagate and leave Empty in the
     * cache.
     */
    override suspend fun getDriverBalance(walletId: String): Balance {
        val cachedBalance = balanceCache[walletId]?.balance
        return if (cachedBalance != null) {
            cachedBalance
        } else {
            putBalanceState(walletId, BalanceState.Empty)
            BalanceMapper(countryCitiesSection).mapBalanceDto(apiService.getBalance(walletId))
                .also { balance -> putBalanceState(walletId, BalanceState.Loaded(balance)) }
        }
    }

    override suspend fun clearData() {
        balanceCache.clear()
        // Emitting an empty map makes every active observer receive null for its wallet.
        balanceStatesFlow.emit(emptyMap())
        wallets.clear()
    }

    /**
     * The underlying flow has no replay, so ids emitted before collection starts are not
     * delivered.
     */
    override fun observeWalletIds(): Flow<String> = walletIdsFlow.asSharedFlow()

    // Caches every balance update pushed by the data provider and announces its wallet id.
    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getWallet().collect { item ->
                // An update without a wallet id has no cache entry to go to and is skipped.
                val walletId = item.walletId ?: return@collect
                val balance = BalanceMapper(countryCitiesSection).mapWalletBalance(item)
                putBalanceState(walletId, BalanceState.Loaded(balance))
                walletIdsFlow.emit(walletId)
            }
        }
    }

    /**
     * Separates a wallet that was requested but not loaded from one holding a balance; the balance
     * is nullable in both cases.
     */
    private sealed class BalanceState {
        abstract val balance: Balance?

        data class Loaded(override val balance: Balance?) : BalanceState()

        object Empty : BalanceState() {
            override val balance: Balance? = null
        }
    }
}
