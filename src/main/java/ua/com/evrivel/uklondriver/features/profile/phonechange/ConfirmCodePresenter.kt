/*
 * Drives a screen where the user enters an SMS or verification code for one of five flows:
 * confirming the current phone, confirming a new phone, binding a payment card, recovering a
 * password, or a Payme replenishment. setup must run first, because it fixes the flow state, the
 * phone number and the code-length rule. Confirm and resend requests then branch on that state,
 * run their network calls on the IO dispatcher, and map failures to view dialogs or router
 * screens. The mutable payment payload is shared between steps, and a Payme resend replaces its
 * paymentId before verification reads it.
 */
package ua.com.evrivel.uklondriver.features.profile.phonechange

import app.account.AccountAction
import confirmcode.ConfirmCodeRouter
import confirmcode.ConfirmCodeView
import app.driver2.DriverApi
import app.usecase2.UpdateDriverPhoneUseCase
import app.errors.DateException
import app.errors.GenericException
import app.errors.HubException
import app.errors.ImageException
import errors.IncorrectCodeException
import app.errors.JurisdictionException
import app.errors.KnobException
import app.errors.LoadException
import errors.ResendLimitException
import errors.ResendRestrictedException
import errors.SmsLimitException
import app.errors.WrongCodeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.password.ResetPasswordRecaptchaUseCase
import app.password.ResetPasswordVerifyUseCase
import payload.PaymentPayload
import payload.PaymentPayload.BindCardPayload
import payload.PaymentPayload.BindCardPaymePayload
import app.payment3.ExecutePaymentPaymeUseCase
import app.payment3.PaymentCardAnalytics
import app.payment3.PaymentFetcher
import app.payment3.PaymentVerifier
import app.payment3.UpdatePaymentCardUseCase
import app.payment4.PaymentCardUpdate
import phone.PhoneChangeService
import phone2.PhoneNumberFormatter
import app.network.base.ScopedPresenter
import app.ui2.CheckMarkStyle
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import app.common.StringUtils
import app.upload.UploadTask
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.data.pojo.payment.PaymentCardConfirmation
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState.CURRENT_PHONE
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState.NEW_PHONE
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState.PAYMENT_CARD
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState.RECOVER_PASSWORD
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.ConfirmCodeState.REPLENISHMENT_PAYME
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.NavigationState
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.NavigationState.MAIN_SCREEN
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.NavigationState.NONE
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.NavigationState.REFILL_CARD_OPTIONS
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity.NavigationState.WITHDRAW_FUNDS
import usecases.CheckPhoneUseCase

/**
 * Holds the whole flow state in mutable fields and expects calls on a single presenter instance in
 * the order setup, then any mix of code edits, resends and confirms.
 */
class ConfirmCodePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val confirmCodeUseCase: PhoneChangeService,
    private val updatePaymentCardUseCase: UpdatePaymentCardUseCase,
    private val timerUseCase: UploadTask,
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
    private val updateDriverPhoneUseCase: UpdateDriverPhoneUseCase,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val evrivelAnalyticsSection: TrackingService,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val passwordVerificationUseCase: ResetPasswordVerifyUseCase,
    private val resetPasswordUseCase: ResetPasswordRecaptchaUseCase,
    private val recaptchaWrapper: RecaptchaWrapper,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    private val bindCardVerifyPaymeUseCase: PaymentVerifier,
    private val bindCardRequestVerificationCodePaymeUseCase: PaymentFetcher,
    private val executePaymentPaymeUseCase: ExecutePaymentPaymeUseCase,
    private val trackAddPaymentCardSuccessUseCase: PaymentCardAnalytics,
) : ScopedPresenter<ConfirmCodeView, ConfirmCodeRouter>(mainDispatcher) {

    /**
     * Expected code length per flow; the Payme and default flows need exactly this many
     * characters, password recovery needs at least this many.
     */
    private enum class CodeType(val length: Int) {
        DEFAULT(6),
        CHANGE_PASSWORD(4),
        PAYME_REPLENISHMENT(6)
    }

    /**
     * Stays DEFAULT for the current-phone, new-phone and payment-card flows; only setup changes
     * it.
     */
    private var codeType: CodeType = CodeType.DEFAULT

    /**
     * For PAYMENT_CARD it must be a BindCardPayload with a walletId, and for REPLENISHMENT_PAYME a
     * BindCardPaymePayload; with any other value those flows return without sending anything.
     */
    var paymentPayload: PaymentPayload? = null
    /**
     * Only read by the NEW_PHONE confirm call.
     */
    var currentPhoneConfirmCode: String? = null

    /**
     * Chooses where a successful card binding leads; NONE just closes the view.
     */
    var navigationState: NavigationState = NavigationState.NONE

    /**
     * Both lateinit fields are set only by setup with a non-null phone, so any confirm or resend
     * before that throws on first access.
     */
    private lateinit var confirmCodeState: ConfirmCodeState
    private lateinit var phoneToConfirm: String

    /**
     * Only the resend job is tracked here; confirm jobs are not, so cancelRequest cannot stop
     * them.
     */
    private var requestJob: Job? = null
    /**
     * Latest raw input, spaces included, which is what every confirm request sends.
     */
    private var code = ""

    /**
     * Validates the space-stripped copy but stores the raw text. Example with DEFAULT: "123 456"
     * strips to six digits and enables confirm, while "12345" disables the resend button.
     */
    fun onCodeChanged(code: String) {
        this.code = code
        if (!isCodeValid(StringUtils.removeSpaces(code))) {
            view.disableResendButton()
        } else {
            view.enableConfirmButton()
        }
    }

    /**
     * Examples: with CHANGE_PASSWORD a 5-character code passes and a 3-character one fails; with
     * DEFAULT or PAYME_REPLENISHMENT both 5 and 7 characters fail.
     */
    private fun isCodeValid(clearCode: String): Boolean {
        return when (codeType) {
            CodeType.DEFAULT, CodeType.PAYME_REPLENISHMENT -> clearCode.length == codeType.length
            // Password recovery codes only need to reach the minimum length
            CodeType.CHANGE_PASSWORD -> clearCode.length >= codeType.length
        }
    }

    fun requestCodeAgain() {
        // Drops any resend still in flight so two resend requests never overlap.
        cancelRequest()
        // If scope is null nothing is launched and requestJob becomes null.
        requestJob = scope?.launch {
            if (confirmCodeState == RECOVER_PASSWORD) {
                evrivelAnalyticsSection.logInfo("forgot_password_send_code_again_button")
            }

            view.showProgress()
            runCatching {
                withContext(ioDispatcher) { sendConfirmationCodeRequest() }
            }.onSuccess {
                // The countdown restarts only when the code was actually re-sent; on failure it
                // stays stopped.
                timerUseCase.start()
            }.onFailure {
                handleResendError(it)
            }
        }?.also {
            // Hiding progress on completion covers success, failure and cancellation alike.
            it.invokeOnCompletion { view.hideProgress() }
        }
    }

    fun setup(phone: String?, confirmCodeState: ConfirmCodeState) {
        if (phone == null) {
            view.close()
            return
        }
        // Falls back to the raw input when the formatter returns null, so phoneToConfirm is always
        // non-null.
        val formattedPhone = countryCodeLoader.getE164FormattedNumber(phone) ?: phone
        phoneToConfirm = formattedPhone
        this.confirmCodeState = confirmCodeState
        when (confirmCodeState) {
            CURRENT_PHONE -> {
                view.showCurrentPhoneCodeSent(formattedPhone)
            }
            NEW_PHONE -> {
                view.showEmailCodeSent(formattedPhone)
            }
            PAYMENT_CARD -> {
                view.showPhoneChangeCodeSent(formattedPhone)
            }
            RECOVER_PASSWORD -> {
                codeType = CodeType.CHANGE_PASSWORD
                view.showCodeSentToPhone(formattedPhone)
            }
            REPLENISHMENT_PAYME -> {
                codeType = CodeType.PAYME_REPLENISHMENT
                view.showCodeSentToPhone(formattedPhone)
            }
        }
        // The timer gets the same formatted number that the requests later use.
        startResendTimer(formattedPhone)
    }

    fun onConfirmClicked() {
        // A confirm aborts a pending resend, so a late resend result cannot restart the timer
        // mid-confirmation.
        cancelRequest()
        when (confirmCodeState) {
            CURRENT_PHONE -> sendCurrentPhoneConfirmCode()
            NEW_PHONE -> sendNewPhoneConfirmCode()
            PAYMENT_CARD -> {
                // Copies the typed code into the card confirmation. If the payload is not a
                // BindCardPayload the field becomes null, and the following call then returns
                // immediately.
                paymentPayload = (paymentPayload as? BindCardPayload)?.let { payload ->
                    payload.copy(
                        paymentCardConfirmation = payload.paymentCardConfirmation.copy(
                            confirmationCode = code
                        )
                    )
                }
                sendAddPaymentCardRequest()
            }
            RECOVER_PASSWORD -> sendRecoveryPasswordConfirmCode()
            REPLENISHMENT_PAYME -> sendPaymeReplenishmentConfirmCode()
        }
    }

    private fun sendAddPaymentCardRequest() {
        // Returns silently, with no progress and no error, when the payload type is wrong or
        // walletId is null.
        val payload = paymentPayload as? BindCardPayload ?: return
        val paymentCardConfirmation = payload.paymentCardConfirmation
        val bindWalletId = payload.walletId ?: return
        view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // The code is verified before the card update, so a rejected code throws here
                    // and the card is never updated.
                    confirmPhoneSection
                        .verifyConfirmationCode(phoneToConfirm, paymentCardConfirmation.confirmationCode.orEmpty())
                    updatePaymentCardUseCase.execute(bindWalletId,
                        toPaymentCardUpdate(paymentCardConfirmation)
                    )
                }
            }.onSuccess {
                // Analytics runs before navigation and reads paymentPayload, which at this point
                // already holds the confirmed code.
                trackAddPaymentCardSuccess()
                view.hideProgress()
                when (navigationState) {
                    NONE -> view.close()
                    WITHDRAW_FUNDS -> router.openWalletScreen(bindWalletId)
                    REFILL_CARD_OPTIONS -> router.onWalletOpened(bindWalletId)
                    MAIN_SCREEN -> router.openHomeAfterPayment()
                }
            }.onFailure {
                view.hideProgress()
                handleConfirmError(it)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and throws on failure; requestCodeAgain decides how the result is
     * shown.
     */
    private suspend fun sendConfirmationCodeRequest() {
        when (confirmCodeState) {
            // Both phone flows ask for a code with the CHANGE_PHONE action; only the card flow
            // uses ADD_CARD.
            CURRENT_PHONE, NEW_PHONE -> confirmPhoneSection.requestConfirmationCode(
                phoneToConfirm,
                AccountAction.CHANGE_PHONE
            )
            PAYMENT_CARD -> confirmPhoneSection.requestConfirmationCode(
                phoneToConfirm,
                AccountAction.ADD_CARD
            )
            RECOVER_PASSWORD -> {
                // A missing recaptcha token is sent as an empty string rather than skipping the
                // request.
                val recaptchaToken = recaptchaWrapper.getRecaptchaToken().orEmpty()
                resetPasswordUseCase.sendResetCode(phoneToConfirm, recaptchaToken)
            }
            REPLENISHMENT_PAYME -> {
                // Without a Payme payload the resend counts as a success and restarts the timer
                // without any request.
                val payload = paymentPayload as? BindCardPaymePayload ?: return
                val verificationCodeResponse = bindCardRequestVerificationCodePaymeUseCase
                    .fetchPaymentByWallet(payload.walletId, payload.paymentId)
                // Later verification and payment read the payload again, so they use the paymentId
                // returned by this resend.
                paymentPayload = payload.copy(paymentId = verificationCodeResponse.paymentId)
            }
        }
    }

    fun cancelTimer() {
        timerUseCase.cancel()
    }

    /**
     * On success the confirmed code is handed to the router.
     */
    private fun sendCurrentPhoneConfirmCode() {
        view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) { confirmCodeUseCase.verifyCurrentPhone(phoneToConfirm, code) }
            }.onSuccess {
                view.hideProgress()
                router.onCodeConfirmed(code)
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
                    // currentPhoneConfirmCode must be set before confirming in NEW_PHONE. Otherwise the
                    // NullPointerException is caught here and shown as a connection error.
                    confirmCodeUseCase.changePhoneNumber(phoneToConfirm, currentPhoneConfirmCode!!, code)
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

    /**
     * The payload is captured once, so a resend that finishes later does not change the paymentId
     * used by this verification.
     */
    private fun sendPaymeReplenishmentConfirmCode() {
        val payload = paymentPayload as? BindCardPaymePayload ?: return
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                     bindCardVerifyPaymeUseCase.verifyPayment(
                        walletId = payload.walletId,
                        paymentId = payload.paymentId,
                        verificationCode = code
                    )
                }
            }.onSuccess {
                // The cardId returned by verification becomes the card for the payment call, which
                // runs as a separate job with its own progress handling.
                sendReplenishmentPayment(verificationToken = it.cardId)
            }.onFailure {
                handleConfirmError(it)
            }
        }?.also { job ->
            job.invokeOnCompletion {
                view.hideProgress()
            }
        }
    }

    private fun sendRecoveryPasswordConfirmCode() {
        // The analytics event is logged before the coroutine starts, even if scope is null.
        evrivelAnalyticsSection.logInfo("forgot_password_confirmation_code_match_button")

        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) { passwordVerificationUseCase.verifyCode(phoneToConfirm, code) }
            }.onSuccess {
                // The verified code goes to the next screen along with the phone.
                router.openPhoneChangeResult(phoneToConfirm, code)
            }.onFailure {
                handleConfirmError(it)
            }
        }?.also {
            it.invokeOnCompletion { view.hideProgress() }
        }
    }

    private fun sendReplenishmentPayment(verificationToken: String) {
        // Re-reads the payload, so it picks up any paymentId updated by a resend.
        val payload = payload() ?: return
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    executePaymentPaymeUseCase.execute(
                        walletId = payload.walletId,
                        paymentId = payload.paymentId,
                        cardId = verificationToken,
                        amountInCents = payload.amountInCents
                    )
                }
            }.onSuccess {
                router.openTorriVo(payload.walletId, payload.amountInCents)
            }.onFailure {
                // Any failure of the payment itself shows the server error dialog and skips
                // handleConfirmError's mapping.
                view.showServerErrorDialog()
            }
        }?.also {
            it.invokeOnCompletion { view.hideProgress() }
        }
    }

    /**
     * The first matching type wins; any exception not listed, including unexpected runtime errors,
     * ends in the connection error dialog.
     */
    private fun handleConfirmError(e: Throwable) {
        when {
            e is GenericException -> view.showExpiredCodeError()
            e is ImageException -> view.showCodeError()
            e is LoadException || e is JurisdictionException || e is WrongCodeException-> view.showWrongCodeError()
            e is IncorrectCodeException -> view.showIncorrectCodeError()
            e is SmsLimitException -> router.openSmsLimitScreen()
            e is HubException -> view.showNoNetworkDialog2()
            e is DateException -> view.showTimeoutDialog()
            else -> view.showConnectionErrorDialog()
        }
    }

    private fun handleResendError(e: Throwable) {
        // These three exception types count as resend limits. The phone and card flows show an
        // inline error and stay on the screen, while recovery and Payme move to the SMS limit
        // screen.
        if (e is ResendRestrictedException || e is KnobException || e is ResendLimitException) {
            when (confirmCodeState) {
                CURRENT_PHONE, NEW_PHONE, PAYMENT_CARD -> view.showEmptyCodeError()
                RECOVER_PASSWORD, REPLENISHMENT_PAYME -> router.openSmsLimitScreen()
            }
        } else view.showConnectionErrorDialog()
    }

    private fun cancelRequest() {
        requestJob?.cancel()
    }

    private fun startResendTimer(phone: String) {
        // The first callback receives each countdown value, converted to Long, for display; the
        // second re-enables resend when the timer finishes.
        timerUseCase.upload(
            phone,
            { view.showResendCountdown(it.toLong()) },
            { view.enableResendButton() },
        )
    }

    private fun handleNewPhoneConfirmedSuccessfully() {
        // The steps are sequential and are not wrapped in runCatching, so a failure in the phone
        // update or the login-phone save skips the check mark and the finish.
        scope?.launch {
            updateDriverPhoneUseCase.execute(phoneToConfirm)
            // Formats again instead of reusing phoneToConfirm; a null result is passed on as is.
            val e164FormatNumber = countryCodeLoader.getE164FormattedNumber(phoneToConfirm)
            saveLoginPhoneNumberUseCase.checkPhoneNumber(e164FormatNumber)
            view.showProgress(CheckMarkStyle.CHECK_MARK)
            // Leaves the check mark visible for one second before closing the flow.
            delay(1000)
            view.hideProgress()
            router.finishAfterSuccess()
        }
    }

    private fun toPaymentCardUpdate(paymentCard: PaymentCardConfirmation): PaymentCardUpdate {
        return PaymentCardUpdate(
            pan = paymentCard.pan,
            expYear = paymentCard.expYear,
            expMonth = paymentCard.expMonth,
            confirmationCode = paymentCard.confirmationCode ?: ""
        )
    }

    private fun payload(): BindCardPaymePayload? = paymentPayload as? BindCardPaymePayload

    private fun trackAddPaymentCardSuccess() {
        appsFlyerAnalyticsSection.trackPaymentCardAdded()
        // When the payload is not a BindCardPayload both tracking flags are passed as null.
        val payload = paymentPayload as? BindCardPayload
        trackAddPaymentCardSuccessUseCase.trackAddPaymentCard(
            payload?.isCardScanned,
            payload?.isCardDataEditedManually
        )
    }

    companion object
}
