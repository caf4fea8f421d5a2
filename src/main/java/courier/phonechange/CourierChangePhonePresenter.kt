/*
 * Drives the phone-change screen by keeping the new number in a key-value store and checking it
 * against the driver's current phone. On attach it shows the store's key, or closes the view if
 * key or value is missing, then loads withdraw payment methods to decide whether to show a
 * payment-system phone. Each edit stores the number without spaces and revalidates it. Sending a
 * code uses the same joined key-plus-value phone and asks the server for a code only when that
 * phone differs from the current one. The send then opens the code screen with the code set
 * through setCurrentPhoneConfirmCode.
 */
package courier.phonechange

import app.account.AccountAction
import app.common.StringUtils
import app.driver2.DriverApi
import app.errors.GenericException
import app.errors.NetworkException
import app.network.base.ScopedPresenter
import app.phone2.PhoneFormatter
import mvp.Disposable
import app.storage.KeyValueStore
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourierChangePhonePresenter(
    mainDispatcher: CoroutineDispatcher,

    private val ioDispatcher: CoroutineDispatcher,

    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val changePhoneRepository: KeyValueStore,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
) : ScopedPresenter<CourierChangePhoneView, Disposable>(mainDispatcher) {

    /**
     * Read only after a send succeeds, so setCurrentPhoneConfirmCode must run first or the read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPhoneConfirmCode: String

    override fun attachView(view: CourierChangePhoneView) {
        super.attachView(view)

        initPhoneState()

        handlePaymentSystem()
    }

    fun phoneNumberWithoutCountryCodeChanging(newNumberWithoutCountryCode: String) {
        // Spaces are removed before storing, so "50 123" is saved as "50123" and validation sees
        // the compact form.
        changePhoneRepository.setValue(StringUtils.removeSpaces(newNumberWithoutCountryCode))
        scope?.launch {
            checkValidData()
        }
    }

    fun setCurrentPhoneConfirmCode(currentPhoneConfirmCode: String) {
        this.currentPhoneConfirmCode = currentPhoneConfirmCode
    }

    /**
     * Returns null without launching when the key or value is missing, or when there is no active
     * scope.
     */
    fun sendVerificationCodeIfPresent(): DisposableHandle? = buildPhoneHash()?.let {
        sendVerificationCode(it)
    }

    /**
     * Calls the use case on every check, so the current phone is never cached here.
     */
    private suspend fun isNewPhone(newPhone: String) = newPhone != getDriverPhoneUseCase.execute()

    private fun buildPhoneHash(): String? {
        val key = changePhoneRepository.getKey()
        val value = changePhoneRepository.getValue()
        // Joins key then value and strips all spaces, e.g. key "+994 " and value "501234567" give
        // "+994501234567".
        return if (key == null || value == null) null else StringUtils.removeSpaces(key + value)
    }

    private fun sendVerificationCode(phone: String): DisposableHandle? {
        return scope?.launch {
            view.showProgress()

            val result = runCatching {
                // If the phone equals the current one, no request is sent and the result is still
                // a success, so the code screen opens anyway.
                if (isNewPhone(phone)) {
                    withContext(ioDispatcher) {
                        confirmPhoneSection.requestConfirmationCode(phone, AccountAction.CHANGE_PHONE)
                    }
                }
            }

            val exception = result.exceptionOrNull()

            if (exception == null) {
                view.showVerificationCodeScreen(phone, currentPhoneConfirmCode)
            } else if (exception is NetworkException) {
                view.showNetworkError()
            } else if (exception is GenericException) {
                view.showGenericError()
            } else {
                view.showError()
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    private fun initPhoneState() {
        val key = changePhoneRepository.getKey()
        val value = changePhoneRepository.getValue()

        if (key != null && value != null) {
            view.showPhone((key))
        } else {
            view.close()
        }
    }

    /**
     * Every failed check shows the invalid state, and only a well-formed phone that differs from
     * the current one is accepted.
     */
    private suspend fun checkValidData() {
        val phone = buildPhoneHash()

        if (phone == null) {
            view.showInvalidPhone()
            return
        }

        if (!PhoneFormatter.isValidPhone(phone)) {
            view.showInvalidPhone()
            return
        }

        if (isNewPhone(phone)) {
            view.showNewPhoneAccepted()
        } else {
            view.showInvalidPhone()
        }
    }

    private fun handlePaymentSystem() {
        scope?.launch {
            view.showProgress()

            runCatching {
                withContext(ioDispatcher) {
                    // isNeedForciblyUpdate = true requests fresh payment methods on every attach.
                    getWithdrawPaymentMethodsUseCase.execute(
                        getWalletIdUseCase.execute(),
                        isNeedForciblyUpdate = true
                    )
                }
            }.onSuccess { paymentMethods ->
                view.hideProgress()

                // The payment-system phone is shown only when the pashaPayM10 method carries a
                // non-null phone.
                if (paymentMethods.pashaPayM10?.phone != null) {
                    view.showPaymentSystemPhone()
                }
            }.onFailure {
                // Failures only hide progress and show no error.
                view.hideProgress()
            }
        }
    }
}
