/*
 * Drives a phone-number change screen: each edit is stored in the key-value store (country code as
 * key, local number as value) and re-checked to enable or disable submit. On submit,
 * checkPhoneChangeAvailability asks the confirmation delegate whether the change is allowed, then
 * requests an SMS code and opens code entry. Each network call runs on ioDispatcher inside scope,
 * and invokeOnCompletion hides progress on success, failure or cancellation. attachView also
 * checks withdrawal methods for a bound M10 phone and shows a warning. setConfirmCode must run
 * before a code request succeeds.
 */
package profile.phonechange

import app.account.AccountAction
import app.common.removeSpaces
import app.common.stripLeadingZeros
import app.driver2.DriverApi
import app.errors.ConnectionException
import app.errors.GenericException
import app.network.base.ScopedPresenter
import app.numeric.ensurePlusPrefix
import app.phone.PhoneConfirmationDelegate
import app.phone2.PhoneFormatter
import app.platform.TrackingService
import changephone.ChangePhoneView
import mvp.Disposable
import app.storage.KeyValueStore
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePhonePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val changePhoneRepository: KeyValueStore,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val checkPhonePossibilityToChangeUseCase: PhoneConfirmationDelegate,
    private val contactsSection: DriverApi.ContactResourcesApi,
    private val analyticsSection: TrackingService,
) : ScopedPresenter<ChangePhoneView, Disposable>(mainDispatcher) {

    /**
     * Late-initialised, so reading it in sendVerificationCode before setConfirmCode has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPhoneConfirmCode: String

    private fun checkPhonePossibilityToChange(newPhone: String) {
        // If scope is null nothing is launched and the progress callback is never attached.
        scope?.launch {
            view.showProgress()
            val isPossible = kotlin.runCatching {
                withContext(ioDispatcher) {
                    checkPhonePossibilityToChangeUseCase.confirmPhone(newPhone)
                }
            }.onFailure {
                view.showPhoneInUseDialog()
                return@launch
            }.getOrThrow()
            onPhoneCheckResult(isPossible, newPhone)
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    /**
     * Runs after every edit: a missing stored part disables submit; otherwise newness is tested
     * before format, so an unchanged valid number shows the invalid-phone error.
     */
    private suspend fun checkValidData() {
        val newPhone = getFullPhoneNumber()

        if (newPhone == null) {
            view.disableSubmitButton()
            view.resetPhoneInput()
            return
        }

        when {
            // For example, with a stored phone of "+447700900" and the same input, isNewPhone is
            // false and submit stays disabled.
            !isNewPhone(newPhone) -> {
                view.showInvalidPhoneError()
                view.disableSubmitButton()
            }

            !PhoneFormatter.isValidPhone(newPhone) -> {
                view.resetPhoneInput()
                view.disableSubmitButton()
            }

            else -> {
                view.resetPhoneInput()
                view.enableSubmitButton()
            }
        }
    }

    /**
     * Only the input is normalised; the stored phone is compared as returned, so it must already
     * carry the plus prefix to match.
     */
    private suspend fun isNewPhone(newPhone: String): Boolean {
        val normalizedNewPhone = newPhone.ensurePlusPrefix()
        val oldPhone = getDriverPhoneUseCase.execute()
        return normalizedNewPhone != oldPhone
    }

    private fun getFullPhoneNumber(): String? {
        val countryCode = changePhoneRepository.getKey()
        val number = changePhoneRepository.getValue()
        return if (countryCode != null && number != null) {
            // Country code and local part are joined, then spaces removed, e.g. "44" and "7700
            // 900" give "+447700900".
            (countryCode.ensurePlusPrefix() + number).removeSpaces()
        } else {
            null
        }
    }

    /**
     * False means the change is not allowed directly, so a confirm dialog is shown instead of
     * sending a code.
     */
    private fun onPhoneCheckResult(isPossible: Boolean, phone: String) {
        if (isPossible) {
            sendVerificationCode(phone)
        } else {
            view.showConfirmDialog()
        }
    }

    /**
     * The returned handle comes from invokeOnCompletion; onPhoneCheckResult ignores it.
     */
    private fun sendVerificationCode(phone: String): DisposableHandle? {
        return scope?.launch {
            view.showProgress()
            kotlin.runCatching {
                withContext(ioDispatcher) {

                    confirmPhoneSection.requestConfirmationCode(
                        phone,
                        AccountAction.CHANGE_PHONE
                    )
                }
            }.onFailure {
                // Connection failures and generic failures get their own messages; any other
                // exception falls back to the phone-in-use dialog.
                when (it) {
                    is ConnectionException -> {
                        view.showNetworkError()
                    }

                    is GenericException -> view.showCodeError()
                    else -> view.showPhoneInUseDialog()
                }
                return@launch
            }
            view.openConfirmCode(phone, currentPhoneConfirmCode)
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    /**
     * Both stored parts are required; if either is missing the screen closes, and only the country
     * code is pushed to the view.
     */
    private fun showCurrentPhone() {
        val countryCode = changePhoneRepository.getKey()
        val number = changePhoneRepository.getValue()

        if (countryCode != null && number != null) {
            view.setCountryCode(countryCode)
        } else {
            view.close()
        }
    }

    /**
     * Returns null and does nothing when the full number cannot be built from the store.
     */
    fun checkPhoneChangeAvailability() = getFullPhoneNumber()?.let {
        checkPhonePossibilityToChange(it)
    }

    fun onContactSupportClicked() {
        // The tap is logged before the scope check, so it is recorded even if no coroutine is
        // launched.
        analyticsSection.logInfo("connect_manager_to_change_phone_number_tap")
        scope?.launch {
            view.showProgress()
            val phoneList = kotlin.runCatching {
                withContext(ioDispatcher) {
                    contactsSection.getDriverCareContacts()
                }
            }.onFailure {
                view.showPhoneInUseDialog()
                return@launch
            }.getOrThrow()
            view.showPhoneChoices(phoneList.phones)
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    /**
     * super.attachView runs first so that view is available to the calls that follow.
     */
    override fun attachView(view: ChangePhoneView) {
        super.attachView(view)
        showCurrentPhone()
        handlePaymentSystem()
    }

    fun onPhoneNumberChanged(newNumberWithoutCountryCode: String) {
        // The store keeps the local part free of spaces and leading zeros before
        // getFullPhoneNumber joins it with the country code.
        val newNumber = newNumberWithoutCountryCode.removeSpaces().stripLeadingZeros()
        changePhoneRepository.setValue(newNumber)
        scope?.launch {
            checkValidData()
        }
    }

    fun setConfirmCode(currentPhoneConfirmCode: String) {
        this.currentPhoneConfirmCode = currentPhoneConfirmCode
    }

    /**
     * The progress indicator is hidden by hand on both paths because this launch has no
     * invokeOnCompletion.
     */
    private fun handlePaymentSystem() {
        scope?.launch {
            view.showProgress()
            val withdrawMethods = kotlin.runCatching {
                withContext(ioDispatcher) {
                    val walletId = getWalletIdUseCase.execute()
                    // isNeedForciblyUpdate is true, so methods are refreshed on every attach
                    // rather than reused.
                    getWithdrawPaymentMethodsUseCase.execute(
                        walletId = walletId,
                        isNeedForciblyUpdate = true
                    )
                }
            }.onFailure {
                view.hideProgress()
                return@launch
            }.getOrThrow()
            view.hideProgress()
            // The M10 warning stays hidden both when the lookup fails and when no M10 phone is bound.
            if (withdrawMethods.pashaPayM10?.phone != null) {
                view.showWarning()
            }
        }
    }
}
