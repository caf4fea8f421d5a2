/*
 * Presenter for entering and binding a payment card: it validates the typed number and expiry,
 * then either checks an existing verification code against the card or sends a fresh phone
 * confirmation code. Input goes through CardValidator, and a valid result is kept in
 * paymentCardConfirmation for the later steps. Network calls run on ioDispatcher inside scope
 * coroutines, and their results return to the view or router on the caller's context. The flags
 * isNewCard and isRepeatRequest plus verificationCode are set from outside and passed on unchanged
 * to analytics and to the confirmation screen.
 */
package app.payment

import app.account.AccountAction
import app.card.CardData
import cardvalidation.CardValidator
import cardvalidation.CardValidator.CardValidationResult
import app.driver2.DriverApi
import app.errors.NoInternetException
import app.errors.NoticeException
import app.errors.ServerErrorException
import app.network.base.NetworkAwarePresenter
import app.payment3.PaymentCardAdder
import app.payment3.PaymentCardAnalytics
import app.payment3.UpdatePaymentCardUseCase
import app.payment4.PaymentCardStatusResult
import app.payment4.PaymentCardUpdate
import app.phone2.PhoneFormatter
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.storage.KeyValueStore
import app.text.padLeadingZero
import app.usecase2.GetDriverPhoneUseCase
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.data.pojo.payment.PaymentCardConfirmation

class CardBindingPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
    private val changePhoneRepository: KeyValueStore,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val cardValidator: CardValidator,
    private val firebaseCase: FirebaseCase,
    private val checkPaymentCardStatusUseCase: PaymentCardAdder,
    private val trackAddPaymentCardSuccessUseCase: PaymentCardAnalytics,
    private val updatePaymentCardUseCase: UpdatePaymentCardUseCase
) :
    NetworkAwarePresenter<CardPaymentView, PaymentCardView>(mainDispatcher, isNetworkAvailable) {

    /**
     * Assigned only in addPaymentCard after every field passes validation. savePaymentCard and
     * updateCard read it and are reached only after that assignment, so the lateinit is set before
     * any read.
     */
    private lateinit var paymentCardConfirmation: PaymentCardConfirmation

    /**
     * Starts false and becomes true only through resetFlags when stored card data arrives; it is
     * reported to analytics and the confirmation screen.
     */
    private var isNewCard = false
    private var isRepeatRequest = false
    /**
     * A non-null code set through setVerificationCode sends addPaymentCard down the status-check
     * path instead of requesting a new code.
     */
    private var verificationCode: String? = null

    /**
     * An isUsed result means the code is accepted for this card, so the card is saved with it;
     * otherwise a new confirmation code is requested.
     */
    private fun handleCheckResult(code: String, result: PaymentCardStatusResult) {
        if (result.isUsed) {
            savePaymentCard(code)
        } else {
            proceedConfirmationCode()
        }
    }

    private fun showError(e: Throwable) {
        view.hideProgress()

        // Maps failures from every network step to one dialog; any unlisted exception type falls
        // back to the generic connection message.
        when (e) {
            is ServerErrorException -> {
                view.showDialog(R.string.error_updating_data, R.string.error_from_server)
            }

            is NoInternetException -> {
                view.showDialog(R.string.error_updating_data, R.string.internet_conn_error_msg)
            }

            is NoticeException -> {
                view.showDialog(
                    R.string.error_updating_data,
                    R.string.payment_card_forbidden_error
                )
            }

            else -> {
                view.showDialog(R.string.error_updating_data, R.string.connection_error_msg)
            }
        }
    }

    private fun trackAddCardSuccess(code: String) {
        view.hideProgress()

        /* Track success event to the analytics */
        trackAddPaymentCardSuccessUseCase.trackAddPaymentCard(isNewCard, isRepeatRequest)

        router.showCardError(code)
    }

    /**
     * The phone number passed from requestVerificationCode arrives here as code, and the stored
     * confirmation and both flags are forwarded with it.
     */
    private fun updateCard(code: String) {
        view.hideProgress()

        router.showCardConfirmation(
            code,
            paymentCardConfirmation,
            isNewCard,
            isRepeatRequest,
            verificationCode
        )
    }

    private fun checkFirebaseState() {
        if (firebaseCase.isCovidEnabled) {
            view.hideProgress3()
        }
    }

    /**
     * Shows the results of card number and expiration month|year validation.
     *
     * @param validationResult validation results
     */
    private fun showCardValidation(validationResult: CardValidationResult) {
        // Calls showSuccess when every field is valid and hideKeyboard otherwise.
        validationResult.takeIf { it.isAllValid() }?.let { view.showSuccess() } ?: view.hideKeyboard()

        // The combined message wins when both parts fail, e.g. a bad number plus a bad month gives
        // payment_card_number_expiry_validation, not two separate messages.
        val cardNumberValidationMessage = when {
            validationResult.cardNumberResult.isInvalid() && validationResult.hasExpiryInvalid()
            -> R.string.payment_card_number_expiry_validation
            validationResult.cardNumberResult.isInvalid()
            -> R.string.payment_card_number_validation
            validationResult.hasExpiryInvalid()
            -> R.string.payment_card_expiry_validation
            else -> null
        }

        // With no validation message, progress is shown instead of an error.
        cardNumberValidationMessage?.run { view.showErrorMessage(this) } ?: Unit
            .takeIf { cardNumberValidationMessage == null }
            ?.run { view.showProgress() }

        // Each of the three enabled states follows its own field, so a valid number with a bad
        // year still enables the first.
        view.setButtonsEnabled(
            validationResult.cardNumberResult.isValid(),
            validationResult.expireMonthResult.isValid(),
            validationResult.expireYearResult.isValid()
        )
    }

    private fun resetFlags() {
        isNewCard = true
        isRepeatRequest = false
    }

    fun validateCardInput(cardNumber: String, expiryMonth: String, expiryYearShort: String) {
        // Inner spaces are removed as well as outer ones, so "4111 1111 1111 1111" is validated as
        // sixteen digits.
        val cardNum = cardNumber.trim().replace(" ", "")
        // The two-digit year is prefixed with the century, e.g. "27" is validated as "2027".
        showCardValidation(cardValidator.validate(cardNum, expiryMonth, "20$expiryYearShort"))
    }

    fun onCardInfoLoaded(cardData: CardData?) {
        if (cardData != null) {
            resetFlags()

            view.showText(cardData.cardNumber)

            if (cardData.isExpiryValid) {
                // Reverses the century prefix used on input: a stored year of 2027 is shown as
                // "27".
                view.showTitleAndMessage(
                    cardData.cardExpMonth.toString().padLeadingZero(),
                    (cardData.cardExpYear - 2000).toString()
                )
            }
        }
    }

    /**
     * Method to add new payment card. Perform all validations and then proceed with the card confirmation.
     *
     * @param cardNumber      card number
     * @param expiryMonth     card expire month
     * @param expiryYearShort card expire year without century
     */
    fun addPaymentCard(cardNumber: String, expiryMonth: String, expiryYearShort: String) {
        evrivelAnalyticsSection.logInfo("add_payment_card_attempt")

        view.showProgress()

        val cardNum = cardNumber.trim().replace(" ", "")
        // The same "20" prefix as in validateCardInput, so "27" becomes 2027 for both validation
        // and the confirmation object.
        val expYear = "20$expiryYearShort"

        val validationResult = cardValidator.validate(cardNum, expiryMonth, expYear)

        // Runs the same view updates as live validation, and this can call showProgress again on
        // top of the one above.
        showCardValidation(validationResult)

        if (validationResult.isAllValid()) {
            /* Init confirmation with received data */
            paymentCardConfirmation = PaymentCardConfirmation(cardNum, expYear.toInt(), expiryMonth.toInt())

            // An existing code goes to the status check with the cleaned number; without one, a
            // new confirmation code is requested at once.
            verificationCode?.run {
                checkConfirmationRequired(this, cardNum)
            } ?: proceedConfirmationCode()
        } else {
            // Validation failed, so the progress shown at the start is removed and no request is
            // made.
            view.hideProgress()
        }
    }

    private fun checkConfirmationRequired(code: String, cardNumber: String) {
        // When scope is null the launch is skipped and no request or view update happens.
        scope?.launch {
            view.showProgress()

            runCatching {
                withContext(ioDispatcher) {
                    checkPaymentCardStatusUseCase.addPaymentCard(code, cardNumber)
                }
            }
                .onSuccess { handleCheckResult(code, it) }
                .onFailure { showError(it) }
        }
    }

    private fun proceedConfirmationCode() {
        scope?.launch {
            val phone = getDriverPhoneUseCase.execute()
            val countryCode = PhoneFormatter.getCountryCode(phone)

            // Without a country code the key-value store is untouched and no code is requested.
            countryCode?.run {
                // The country code and the subscriber part of the phone are stored before the
                // request is sent.
                changePhoneRepository.setKey(this)
                changePhoneRepository.setValue(
                    PhoneFormatter.extractSubscriberNumber(phone, this)
                )

                requestVerificationCode(phone)
            }
        }
    }

    private fun requestVerificationCode(phone: String) {
        scope?.launch {
            view.showProgress()

            runCatching {
                withContext(ioDispatcher) {
                    // Requests a confirmation code for the ADD_CARD action; on success the
                    // confirmation screen opens with the phone.
                    confirmPhoneSection.requestConfirmationCode(phone, AccountAction.ADD_CARD)
                }
            }
                .onSuccess { updateCard(phone) }
                .onFailure { showError(it) }
        }
    }

    private fun savePaymentCard(code: String) {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // Built from the validated confirmation, so the saved number has no spaces and
                    // the year has four digits.
                    val paymentCard = PaymentCardUpdate(
                        paymentCardConfirmation.pan,
                        paymentCardConfirmation.expYear,
                        paymentCardConfirmation.expMonth
                    )
                    updatePaymentCardUseCase.execute(code, paymentCard)
                }
            }
                .onSuccess { trackAddCardSuccess(code) }
                .onFailure { showError(it) }
        }
    }

    fun onViewCreated() {
        checkFirebaseState()
    }

    fun setRepeatRequest(value: Boolean) {
        isRepeatRequest = value
    }

    fun setVerificationCode(value: String?) {
        verificationCode = value
    }

    companion object
}
