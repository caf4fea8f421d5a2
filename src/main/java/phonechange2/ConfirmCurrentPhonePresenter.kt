/*
 * Requests a phone-change confirmation code for a given number, or fetches support contact phones
 * when the user cannot reach that number, and reports the outcome to the attached view. Each
 * action launches in the presenter's scope, runs its network call on ioDispatcher and returns to
 * the scope's dispatcher for view updates, with progress shown for the duration.
 */
package phonechange2

import app.account.AccountAction
import app.network.base.ScopedPresenter
import mvp.Disposable
import app.driver2.DriverApi
import errors.NoConnectionException
import app.errors.NoticeException
import app.errors.RequestException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmCurrentPhonePresenter(
        mainDispatcher: CoroutineDispatcher,
        private val ioDispatcher: CoroutineDispatcher,
        private val contactsSection: DriverApi.ContactResourcesApi,
        private val confirmPhoneSection: DriverApi.PhoneVerificationApi
) : ScopedPresenter<ConfirmCurrentPhoneView, Disposable>(mainDispatcher) {
    fun sendConfirmationCode(phone: String) {
        // When scope is null the call is dropped silently, with no progress or error shown.
        scope?.launch {
            view.showProgress()
            // runCatching turns any thrown exception into the failure branch, so every outcome
            // ends in hideProgress.
            runCatching {
                withContext(ioDispatcher) {
                    confirmPhoneSection.requestConfirmationCode(phone, AccountAction.CHANGE_PHONE)
                }
            }.onSuccess {
                view.hideProgress()
                view.showConfirmedPhone(phone)
            }.onFailure {
                view.hideProgress()
                // The first matching type wins; only no-connection and the code-limit notice get
                // distinct messages, and all other failures show the generic one.
                when (it) {
                    is NoConnectionException -> {
                        view.showNoConnectionError()
                    }
                    is RequestException -> {
                        view.showError(R.string.error_generic_title, R.string.error_generic_message)
                    }
                    is NoticeException -> {
                        view.showError(R.string.error_generic_title, R.string.request_code_limit_error_full_message)
                    }
                    else -> {
                        view.showError(R.string.error_generic_title, R.string.error_generic_message)
                    }
                }
            }
        }
    }

    fun noAccessToPhoneNumber() {
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    contactsSection.getDriverCareContacts()
                }
            }.onSuccess {
                view.showPhoneNumbers(it.phones)
            }.onFailure {
                view.showError(R.string.error_generic_title, R.string.error_generic_message)
            }
            // Runs after either branch, so progress hides only after the numbers or the error have
            // been shown.
            view.hideProgress()
        }
    }
}
