/*
 * Loads the user's wallets into LiveData as a Loading resource, then a Success or Error resource,
 * and holds the chosen wallet id for observers. Construction starts the first load and logs the
 * screen opening. refresh repeats the load, and selectWallet logs an analytics event before
 * storing a non-null id.
 */
package renvoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.platform.TrackingService
import app.resource.Resource
import app.usecase2.GetWalletsUseCase
import app.wallet.WalletDetails
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiRenvoToViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val analyticsSection: TrackingService,
    private val getWalletsUseCase: GetWalletsUseCase,
) : BaseViewModel() {

    private val walletsData = MutableLiveData<Resource<List<WalletDetails>>>()
    val wallets: LiveData<Resource<List<WalletDetails>>> = walletsData

    private val walletIdData = MutableLiveData<String>()
    val walletId: LiveData<String> = walletIdData

    init {
        makeWalletsRequest()
        trackScreenOpened()
    }

    private fun makeWalletsRequest() {
        // Loading is set before the coroutine starts, so observers see it first. Refreshing during
        // a load starts a second coroutine, and whichever finishes last sets the final value.
        walletsData.value = Resource.Loading()
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) { getWalletsUseCase.execute() }
            }.onSuccess {
                walletsData.value = Resource.Success(it)
            }.onFailure {
                walletsData.value = Resource.Error(it)
            }
        }
    }

    fun selectWallet(walletId: String?) {
        analyticsSection.trackEventWithParams(
            "statistic_subaccount_screen",
            mapOf(
                "wallet_id" to walletId
            )
        )
        // A null id is still tracked but leaves the previously selected id unchanged.
        walletId?.let {
            this.walletIdData.value = it
        }
    }

    private fun trackScreenOpened() {
        analyticsSection.logInfo("list_of_statistics_subaccount_screen")
    }

    fun refresh() {
        makeWalletsRequest()
    }
}
