/*
 * Runs the confirmation-code step of a courier phone change, in either the CURRENT_PHONE or the
 * NEW_PHONE state. initialize must run first: it stores the E.164 form of the phone and the state,
 * shows the matching hint and starts timerUseCase with countdown and resend callbacks.
 * onCodeChanged keeps enteredCode up to date and enables submit only for six digits. confirmCode
 * then verifies the current phone or, in NEW_PHONE, changes the number. The NEW_PHONE path also
 * needs setCurrentPhone to have been called, and requestCodeAgain re-requests a code and restarts
 * the timer.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange

import app.account.AccountAction
import app.driver2.DriverApi
import phone.PhoneChangeService
import errors.CodeRequestException
import app.errors.GenericException
import app.errors.ImageException
import app.errors.JurisdictionException
import app.errors.KnobException
import app.errors.LoadException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecases.CheckPhoneUseCase
import mvp.Disposable
import phone2.PhoneNumberFormatter
import app.network.base.ScopedPresenter
import app.usecase2.UpdateDriverPhoneUseCase
import app.upload.UploadTask
import app.ui2.CheckMarkStyle
import app.common.StringUtils

class CourierConfirmCodePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val confirmCodeUseCase: PhoneChangeService,
    private val timerUseCase: UploadTask,
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
    private val updateDriverPhoneUseCase: UpdateDriverPhoneUseCase,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
) : ScopedPresenter<CourierConfirmCodeView, Disposable>(mainDispatcher) {

    /**
     * Both lateinit fields are set only by initialize with a non-null phone, so calling
     * confirmCode or requestCodeAgain before that throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneToConfirm: String
    private lateinit var confirmCodeState: CourierConfirmCodeActivity.ConfirmCodeState

    /**
     * Only the resend request is stored here; confirm launches are not, so cancelJob stops a
     * pending resend but never an earlier confirm.
     */
    private var job: Job? = null

    /**
     * Updated on every edit, even while the code is invalid and submit is disabled.
     */
    private var enteredCode: String = ""

    private var currentPhone: String? = null

    /**
     * Failures of the resend request: these two types show the invalid-code message, and anything
     * else shows the generic dialog.
     */
    private fun handleRequestCodeError(error: Throwable) {
        when (error) {
            is CodeRequestException,
            is KnobException -> view.showInvalidCodeError()
            else -> view.showErrorDialog()
        }
    }

    /**
     * Failures of either confirm path, mapped to mismatch, empty or expired messages, with the
     * generic dialog as fallback.
     */
    private fun handleConfirmError(error: Throwable) {
        when (error) {
            is GenericException -> view.showCodeMismatchError()
            is ImageException -> view.showCodeEmptyError()
            is LoadException, is JurisdictionException -> view.showCodeExpiredError()
            else -> view.showErrorDialog()
        }
    }

    private fun sendCurrentPhoneConfirmCode() {
        view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    confirmCodeUseCase.verifyCurrentPhone(phoneToConfirm, enteredCode)
                }
            }.onSuccess {
                view.hideProgress()
                view.onCodeConfirmed(enteredCode)
            }.onFailure {
                view.hideProgress()
                handleConfirmError(it)
            }
        }
    }

    private fun sendNewPhoneConfirmCode() {
        view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    confirmCodeUseCase.changePhoneNumber(
                        newPhone = phoneToConfirm,
                        currentPhoneConfirmCode = currentPhone!!,
                        newPhoneConfirmCode = enteredCode,
                    )
                }
            }.onSuccess {
                view.hideProgress()
                handleNewPhoneConfirmedSuccessfully()
            }.onFailure {
                view.hideProgress()
                handleConfirmError(it)
            }
        }
    }

    fun onCodeChanged(code: String) {
        // Spaces are stripped from the input; the stripped code is what gets checked below and
        // sent.
        val clearCode = StringUtils.removeSpaces(code)
        enteredCode = clearCode
        // Example: "12 34 56" becomes "123456", which parses and has length 6, so submit is
        // enabled; "12a456" fails to parse and disables it.
        if (clearCode.toIntOrNull() != null && isCodeValid(clearCode)) {
            view.enableSubmit()
        } else {
            view.disableSubmit()
        }
    }

    override fun detachView(view: CourierConfirmCodeView) {
        super.detachView(view)
        // Stops the timer started in startUpload once the view detaches.
        timerUseCase.cancel()
    }

    fun requestCodeAgain() {
        cancelJob()
        // hideProgress is attached through invokeOnCompletion, so it runs on success, failure or
        // cancellation.
        job = scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    requestVerificationCode()
                }
            }.onSuccess {
                // The countdown restarts only after a successful request.
                timerUseCase.start()
            }.onFailure {
                handleRequestCodeError(it)
            }
        }
        job?.invokeOnCompletion { view.hideProgress() }
    }

    fun initialize(phone: String?, confirmCodeState: CourierConfirmCodeActivity.ConfirmCodeState) {
        if (phone == null) {
            view.close()
            return
        }

        // Falls back to the raw input when formatting returns null.
        val formattedPhone = countryCodeLoader.getE164FormattedNumber(phone) ?: phone
        this.phoneToConfirm = formattedPhone
        this.confirmCodeState = confirmCodeState

        when (confirmCodeState) {
            CourierConfirmCodeActivity.ConfirmCodeState.NEW_PHONE -> view.showNewPhoneHint(formattedPhone)
            CourierConfirmCodeActivity.ConfirmCodeState.CURRENT_PHONE -> view.showCurrentPhoneHint(formattedPhone)
            else -> Unit
        }
        startUpload(formattedPhone)
    }

    fun confirmCode() {
        cancelJob()
        when (confirmCodeState) {
            CourierConfirmCodeActivity.ConfirmCodeState.CURRENT_PHONE -> sendCurrentPhoneConfirmCode()
            CourierConfirmCodeActivity.ConfirmCodeState.NEW_PHONE -> sendNewPhoneConfirmCode()
            else -> Unit
        }
    }

    private fun cancelJob() = job?.cancel()

    private fun startUpload(phone: String) {
        // The first callback turns each countdown value into a Long for the view, and the second
        // enables resending.
        timerUseCase.upload(
            phone,
            { view.startResendTimer(it.toLong()) },
            { view.enableResend() }
        )
    }

    private fun handleNewPhoneConfirmedSuccessfully() {
        scope?.launch {
            // The driver's phone is updated first, then the formatted number is passed to
            // checkPhoneNumber. The check mark stays for 1000 ms before the main screen opens.
            updateDriverPhoneUseCase.execute(phoneToConfirm)
            val formattedPhone = countryCodeLoader.getE164FormattedNumber(phoneToConfirm)
            saveLoginPhoneNumberUseCase.checkPhoneNumber(formattedPhone)
            view.showProgress(CheckMarkStyle.CHECK_MARK)
            delay(1000)
            view.hideProgress()
            view.openMainScreen()
        }
    }

    private fun isCodeValid(clearCode: String) = clearCode.length == 6

    private suspend fun requestVerificationCode() {
        // The same CHANGE_PHONE action is sent in both states.
        confirmPhoneSection.requestConfirmationCode(phoneToConfirm, AccountAction.CHANGE_PHONE)
    }

    /**
     * Must be called before confirmCode in the NEW_PHONE state, since this value is sent as
     * currentPhoneConfirmCode.
     */
    fun setCurrentPhone(phone: String?) {
        this.currentPhone = phone
    }

    companion object
}
