/*
 * Loads the courier's wallet list off the main thread and publishes it as a Resource that moves
 * from Loading to Success or Error, next to a title that can be set separately. A request starts
 * once when the view model is created and again on each refresh call. Both paths write to the same
 * LiveData, so observers see the state of the latest request.
 */
package app.courier.wallets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.usecase2.GetWalletsUseCase
import app.wallet.WalletDetails
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This view model provides information about courier's wallets.
 */
class CourierMultiRenvoToViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWalletsUseCase: GetWalletsUseCase
) : BaseViewModel() {

    private val mutableWallets = MutableLiveData<Resource<List<WalletDetails>>>()
    val wallets: LiveData<Resource<List<WalletDetails>>> = mutableWallets

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    init {
        makeWalletsRequest()
    }

    private fun makeWalletsRequest() {
        mutableWallets.value = Resource.Loading()
        viewModelScope.launch {
            runCatching {
                // Only the use case runs on the injected dispatcher. Once withContext returns, the
                // result is handled back on viewModelScope's main-thread dispatcher, which is why
                // value is set directly rather than posted.
                withContext(ioDispatcher) { getWalletsUseCase.execute() }
            }.onSuccess {
                mutableWallets.value = Resource.Success(it)
            }.onFailure {
                mutableWallets.value = Resource.Error(it)
            }
        }
    }

    fun refresh() {
        makeWalletsRequest()
    }

    /**
     * Updates the title.
     *
     * When the title is null, the current value is not changed.
     *
     * @param newTitle a new title.
     */
    fun setMutableTitle(newTitle: String?) {
        newTitle?.let { mutableTitle.value = newTitle }
    }
}

