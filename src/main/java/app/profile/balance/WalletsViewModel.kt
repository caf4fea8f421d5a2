/*
 * Loads the driver's wallets as soon as the view model is created and publishes the progress as
 * Loading, then Success or Error, through one LiveData. A wallet click publishes its id through a
 * second LiveData for the screen to act on; the two streams share no state.
 */
package app.profile.balance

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

/**
 * Loads the driver's wallets for WalletsScreen and hands a clicked wallet id to the activity.
 */
class WalletsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val analyticsSection: TrackingService,
    private val getWalletsUseCase: GetWalletsUseCase
) : BaseViewModel() {

    private val balanceStateLiveData = MutableLiveData<Resource<List<WalletDetails>>>()
    private val walletDetailsLiveData = MutableLiveData<String>()

    init {
        loadWallets()
    }

    fun balanceState(): LiveData<Resource<List<WalletDetails>>> = balanceStateLiveData

    fun walletDetails(): LiveData<String> = walletDetailsLiveData

    /**
     * Can be called again to retry; each call posts Loading first, so the screen leaves an earlier
     * error state.
     */
    fun loadWallets() {
        viewModelScope.launch {
            balanceStateLiveData.value = Resource.Loading()
            runCatching {
                // Only the use case runs on the IO dispatcher; the LiveData writes stay on
                // viewModelScope's main thread, which setting value requires.
                withContext(ioDispatcher) { getWalletsUseCase.execute() }
            }.onSuccess { wallets ->
                balanceStateLiveData.value = Resource.Success(wallets)
            }.onFailure { error ->
                analyticsSection.trackException(error.javaClass.simpleName)
                balanceStateLiveData.value = Resource.Error(error)
            }
        }
    }

    fun onWalletClicked(walletId: String) {
        walletDetailsLiveData.value = walletId
    }
}
