/*
 * Drives a ConfirmPhoneView through two coroutine flows launched in the presenter scope:
 * requesting a phone-change confirmation code, and fetching care contact phones when the user
 * cannot reach their number. Network calls switch to the IO dispatcher, and view calls run back in
 * the scope's own context. Each launch is skipped when scope is null.
 */
package phonechange

import app.account.AccountAction
import app.network.base.ScopedPresenter
import mvp.Disposable
import app.driver2.DriverApi
import app.errors.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourierConfirmCurrentPhonePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: DriverApi.CourierCareApi,
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi
) : ScopedPresenter<ConfirmPhoneView, Disposable>(mainDispatcher) {


    /**
     * On success the phone passed in is shown back to the view. On failure, the exception type
     * decides which error is shown.
     */
    fun sendConfirmationCode(phone: String) {
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    confirmPhoneSection.requestConfirmationCode(phone, AccountAction.CHANGE_PHONE)
                }
            }.onSuccess {
                view.hideProgress()
                view.showPhone(phone)
            }.onFailure {
                // Progress is hidden before the error branch is chosen. NetworkException gets its
                // own message, and any other failure falls to showError2.
                view.hideProgress()
                when (it) {
                    is NetworkException -> view.showNetworkError()
                    else -> view.showError2()
                }
            }
        }
    }

    fun noAccessToPhoneNumber() {
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) { contactsSection.getCareContacts(false) }
            }.onSuccess { contactsAll ->
                val phones = contactsAll.phones
                view.showContacts(phones)
            }.onFailure { view.showError2() }
            // This runs after either branch, so progress is hidden both after the contacts are
            // shown and after the error.
            view.hideProgress()
        }
    }
}
