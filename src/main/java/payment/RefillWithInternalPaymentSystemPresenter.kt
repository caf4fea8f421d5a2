/*
 * Drives a card top-up of a wallet: it checks the entered amount against cached limits, validates
 * card fields for the active payment system, and runs the transfer on the IO dispatcher. A
 * FondyCalneVoResult either succeeds at once or opens a 3-D Secure page, whose redirect back to
 * tempUrl starts a status check. A BindCardPaymeResult instead routes to a payment screen with the
 * driver phone and the amount. setWalletAndPaymentSystem must store walletId and paymentSystem
 * before the other entry points run, and onTakeView loads the currency that later messages reuse.
 * Failures become error messages, and analytics events are logged along the way.
 */
package payment

import androidx.annotation.StringRes
import app.card.CardData
import app.common.StringUtils
import app.common.ThreeDsHelper
import app.dialog.ColoredDialogFragment.ColorSchema
import app.driver2.DriverApi
import app.errors.AcquirerException
import app.errors.BookingException
import app.errors.DeliveryException
import app.errors.DiscountException
import app.errors.EmployeeException
import app.errors.EngineException
import app.errors.FeedException
import app.errors.FirmwareException
import app.errors.GenericException
import app.errors.InvoiceException
import app.errors.KitException
import app.errors.KnobException
import app.errors.LoadException
import app.errors.MarkerException
import app.errors.NameException
import app.errors.PayerException
import app.errors.ProcessingException
import app.errors.QueryException
import app.errors.RefillException
import app.errors.SecurityCheckException
import app.errors.TransactionException
import app.errors.TransferException
import app.money.MoneyAmount
import app.network.base.NetworkAwarePresenter
import app.numeric.isNegative
import app.numeric.multiplyBy100
import app.payment3.CompletePayment3dsCheckUseCase
import app.payment3.CalneVoInitialStepUseCase
import app.payment4.BindCardPaymeResult
import app.payment4.FondyCalneVoResult
import app.payment4.PaymentCardData
import app.payment4.PaymentCardField.CARD_NUMBER
import app.payment4.PaymentCardField.CVV
import app.payment4.PaymentCardField.EXPIRY_MONTH
import app.payment4.PaymentCardField.EXPIRY_YEAR
import app.payment4.PaymentCardField.HOLDER_NAME
import app.payment4.PaymentProvider
import app.payment4.PaymentProvider.RequiredFields
import app.payment4.PaymentStatus2 as PaymentState
import app.payment4.PaymentStatus
import app.payment4.SealedBase
import app.payment4.TransferMoneyStatus
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.GetWalletBalanceUseCase
import app.usecase2.PaymentDataUseCase
import app.domain.PaymentProvider.FONDY
import app.domain.PaymentProvider.PAYME
import cardvalidation.CardValidator
import firebase.FirebaseCase
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter that reports to a CardPaymentView and navigates through the router; coroutines start
 * on scope, which may be null, and then nothing is launched.
 */
class RefillWithInternalPaymentSystemPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,

    isNetworkAvailable: BooleanSupplier,
    private val calneVoInitialStepUseCase: CalneVoInitialStepUseCase,
    private val completePayment3dsCheckUseCase: CompletePayment3dsCheckUseCase,

    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val evrivelAnalyticsSection: TrackingService,

    private val cardValidator: CardValidator,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,

    private val firebaseCase: FirebaseCase,

    private val getReplenishmentPaymentMethodsCacheUseCase: PaymentDataUseCase,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase
) : NetworkAwarePresenter<CardPaymentView, PaymentResultView>(mainDispatcher, isNetworkAvailable) {

    /**
     * Set only by markCardScanned; once true it makes logSuccessfulTopup send the card scanner
     * event.
     */
    private var cardScanned: Boolean = false
    /**
     * markCardScanned clears it and onCardScanned sets it, so the value sent is true when
     * onCardScanned has run since the last card selection.
     */
    private var editedManually: Boolean = false

    /**
     * Decides which card fields are required and which payment source name is logged; reading it
     * before setWalletAndPaymentSystem stores a value throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentSystem: RequiredFields
    /**
     * onTakeView loads the balance only when this is already initialized.
     */
    private lateinit var walletId: String
    /**
     * Empty until onTakeView's balance load sets it, so limit and success messages sent earlier
     * carry an empty currency.
     */
    private var currency: String = ""

    /**
     * Within this class errorRes is null only when isDataValid is true, which is what
     * validateAndTransfer relies on.
     */
    data class DataValidationResult(
        val isDataValid: Boolean,
        @StringRes val errorRes: Int?
    )

    /**
     * Sets editedManually and then rechecks the form, so later analytics report edited_manually as
     * true.
     */
    fun onCardScanned(paymentData: PaymentData) {
        editedManually = true
        checkPaymentData(paymentData)
    }

    /**
     * A null card does nothing; a card with invalid expiry still marks the scan and shows its
     * number, but the expiry is not shown.
     */
    fun onCardSelected(card: CardData?) {
        if (card != null) {
            markCardScanned()
            view.showWarning(card.cardNumber)
            if (card.isExpiryValid) {
                val monthPadded =
                    StringUtils.padLeadingZero(card.cardExpMonth.toString())
                // The year is shown as two digits by subtracting 2000, so 2027 becomes "27".
                view.showTitle(
                    month = monthPadded,
                    year = (card.cardExpYear - 2000).toString()
                )
            }
        }
    }

    /**
     * Re-evaluates the form after input changes; an unparseable sum such as "abc" or missing
     * cached card settings ends at showSuccess.
     */
    fun checkPaymentData(paymentData: PaymentData) {
        val inputAmount = paymentData.sum.toBigDecimalOrNull()
        val paymentDataSettings =
            getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()?.card?.settings

        if (inputAmount != null && paymentDataSettings != null) {
            val maxAmount = paymentDataSettings.amountMax
            val minAmount = paymentDataSettings.amountMin

            // Branches are tried in order, so a sum above the maximum is reported even when fields
            // are empty; with max 400, "500" gives showInfo and, with min 10, "5" gives
            // showCardDetails.
            when {
                inputAmount > maxAmount.value -> {
                    view.showInfo(maxAmount.formatByPolicy(), currency)
                }
                inputAmount < minAmount.value -> {
                    view.showCardDetails(minAmount.formatByPolicy(), currency)
                }
                // paymentSystem is read only here, after both limit checks pass.
                !isAllPaymentDataFilled(paymentData, paymentSystem) -> {
                    view.showSuccess()
                }
                else -> {
                    view.showLoading()
                }
            }
        } else {
            view.showSuccess()
        }
    }

    /**
     * A card field counts as filled when paymentSystem does not require it or it is non-empty; the
     * sum must always be non-empty.
     */
    private fun isAllPaymentDataFilled(
        paymentData: PaymentData,
        paymentSystem: RequiredFields
    ): Boolean = with(paymentData) {
        with(RequiredFields.BasicCardFields) {
            (!paymentSystem.isRequired(CARD_NUMBER) || cardNumber.isNotEmpty()) &&
                (!paymentSystem.isRequired(EXPIRY_MONTH) || expMonth.isNotEmpty()) &&
                (!paymentSystem.isRequired(EXPIRY_YEAR) || expYear.isNotEmpty()) &&
                (!paymentSystem.isRequired(CVV) || cvv.isNotEmpty()) &&
                (!paymentSystem.isRequired(HOLDER_NAME) || holder.isNotEmpty()) &&
                sum.isNotEmpty()
        }
    }

    private fun markCardScanned() {
        cardScanned = true
        editedManually = false
    }

    /**
     * The when has no else and is used as a value, so these two subtypes cover every
     * RequiredFields.
     */
    private fun getPaymentSystemName(paymentSystem: RequiredFields): String {
        return when (paymentSystem) {
            is RequiredFields.FullCardFields -> FONDY.code
            is RequiredFields.BasicCardFields -> PAYME.code
        }
    }

    /**
     * Runs only from onTransferSuccess, after either a direct success or a completed 3-D Secure
     * check.
     */
    private fun logSuccessfulTopup() {
        appsFlyerAnalyticsSection.onPause()
        evrivelAnalyticsSection.logInfo("wallet_successful_topup_screen")
        if (cardScanned) evrivelAnalyticsSection.trackEventWithParams(
            event = "card_scanner_wallet_success",
            properties = mapOf(
                "edited_manually" to editedManually.toString()
            )
        )
    }

    private fun logTopupConfirmation() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "wallet_replenishment_confirmation",
            properties = mapOf(
                "payment_source" to getPaymentSystemName(paymentSystem)
            )
        )
    }

    fun onPayClicked(paymentData: PaymentData) {
        logTopupConfirmation()
        validateAndTransfer(
            PaymentCardData(
                amount = paymentData.sum.toDouble(),
                cardNumber = paymentData.cardNumber,
                cvv = paymentData.cvv,
                expiryYear = paymentData.expYear.toIntOrNull() ?: 0,
                expiryMonth = paymentData.expMonth.toIntOrNull() ?: 0,
                holderName = paymentData.holder
            )
        )
    }

    /**
     * Every invalid result from validateCardData carries a resource, so the non-null assertion
     * holds for results made in this class.
     */
    private fun validateAndTransfer(data: PaymentCardData) {
        val validationResult = validateCardData(data)
        if (validationResult.isDataValid) {
            transferMoney(data)
        } else {
            view.showErrorMessage(validationResult.errorRes!!, ColorSchema.RED)
        }
    }

    /**
     * The first failing check wins, in the order number, month, year, CVV, holder, amount; a zero
     * amount with a bad card number reports the card number error.
     */
    private fun validateCardData(data: PaymentCardData): DataValidationResult =
        with(data) {
            with(PaymentProvider.RequiredFields.BasicCardFields) {
                when {
                    paymentSystem.isRequired(CARD_NUMBER) && !cardValidator.isCardNumberValid(
                        cardNumber
                    ) ->
                        DataValidationResult(
                            isDataValid = false,
                            errorRes = 2131953996
                        )

                    // Month and year failures share one message resource.
                    paymentSystem.isRequired(EXPIRY_MONTH) && !cardValidator.isMonthValid(
                        expiryMonth
                    ) ->
                        DataValidationResult(
                            isDataValid = false,
                            errorRes = 2131954037
                        )

                    paymentSystem.isRequired(EXPIRY_YEAR) && !cardValidator.isExpireYearValid(
                        expiryYear
                    ) ->
                        DataValidationResult(
                            isDataValid = false,
                            errorRes = 2131954037
                        )

                    paymentSystem.isRequired(CVV) && !cardValidator.isCvvValid(cvv) ->
                        DataValidationResult(
                            isDataValid = false,
                            errorRes = 2131954033
                        )

                    paymentSystem.isRequired(HOLDER_NAME) && !cardValidator.isHolderValid(
                        holderName
                    ) ->
                        DataValidationResult(
                            isDataValid = false,
                            errorRes = 2131954034
                        )

                    // Checked after the card fields and not gated by paymentSystem, so a positive
                    // amount is required for every provider.
                    amount <= 0.0 ->
                        DataValidationResult(
                            isDataValid = false,
                            errorRes = 2131954043
                        )

                    else -> DataValidationResult(
                        isDataValid = true,
                        errorRes = null
                    )
                }
            }
        }

    /**
     * Progress is shown before the IO call, and invokeOnCompletion hides it however the coroutine
     * ends, including success, failure or cancellation.
     */
    private fun transferMoney(data: PaymentCardData) {
        scope
            ?.launch {
                view.showProgress()
                // runCatching turns any exception from the use case into the onFailure branch,
                // which logs the failed top-up before mapping the error to a message.
                runCatching {
                    withContext(ioDispatcher) {
                        calneVoInitialStepUseCase.calneVo(
                            walletId,
                            data,
                            paymentSystem
                        )
                    }
                }.onSuccess { result ->
                    handleTransferResponse(result, data)
                }.onFailure { e ->
                    logUnsuccessfulTopup()
                    handleError(e)
                }
            }?.invokeOnCompletion { view.hideProgress() }
    }

    /**
     * The balance load needs walletId, so setWalletAndPaymentSystem has to run before the view is
     * attached; otherwise no balance is shown and currency stays empty.
     */
    override fun onTakeView(view: CardPaymentView) {
        super.onTakeView(view)
        if (::walletId.isInitialized) {
            scope
                ?.launch {
                    val walletBalanceDomain = getWalletBalanceUseCase.getWalletBalance(walletId)
                    // Stored for later limit, success and amount-limit messages, which reuse this
                    // symbol.
                    currency = walletBalanceDomain.currencySymbol

                    view.showText(walletBalanceDomain.currencySymbol)

                    // The balance is formatted with coins shown, and the third argument tells the
                    // view whether the value is negative.
                    view.showStatus(
                        walletBalanceDomain.amount.formatByPolicy(
                            policy = MoneyAmount.CoinsPolicy.SHOW_COINS
                        ),
                        walletBalanceDomain.currencySymbol,
                        walletBalanceDomain.amount.value.isNegative()
                    )
                }
        }
    }

    /**
     * The when has no else, so a SealedBase of any other subtype is ignored.
     */
    private fun handleTransferResponse(
        result: SealedBase,
        data: PaymentCardData
    ) {
        when (result) {
            is FondyCalneVoResult -> {
                handleTransferResult(result)
            }
            is BindCardPaymeResult -> {
                // The Double goes through its string form so BigDecimal gets the short decimal
                // text, not the binary expansion; 150 arrives as 150.0 and 12.5 as 12.5.
                handlePaymeResult(result, data.amount.toString().toBigDecimal().multiplyBy100())
            }
        }
    }

    /**
     * Only FAILED logs an unsuccessful top-up; any status not listed shows the same message
     * without logging.
     */
    private fun handleTransferResult(result: FondyCalneVoResult) {
        when (result.status) {
            TransferMoneyStatus.TRANSFER_MONEY_SUCCESS -> {
                onTransferSuccess(result.sum)
            }
            TransferMoneyStatus.TRANSFER_MONEY_D3SECURE_PROCESSING -> {
                showWebView(result)
            }
            TransferMoneyStatus.FAILED -> {
                logUnsuccessfulTopup()
                view.showErrorMessage(2131953985, ColorSchema.RED)
            }
            else -> {
                view.showErrorMessage(2131953985, ColorSchema.RED)
            }
        }
    }

    /**
     * The driver phone is fetched inside a new coroutine before routing, so navigation waits for
     * getDriverPhoneUseCase.execute.
     */
    private fun handlePaymeResult(result: BindCardPaymeResult, amount: BigDecimal) {
        scope?.launch {
            router.showPayment(
                getDriverPhoneUseCase.execute(),
                walletId,
                result.paymentId,
                amount
            )
        }
    }

    /**
     * With a null acsUrl nothing happens: no page, no message and no log.
     */
    private fun showWebView(data: FondyCalneVoResult) {
        data.acsUrl?.let { acsUrl ->
            try {
                view.showRetry()
                // The redirect handler is passed to the view before the 3-D Secure form is shown.
                view.pickValue(createUrlRedirectHandler(data.tempUrl, data.sum))
                view.showImage(
                    acsUrl,
                    ThreeDsHelper.buildPaymentFormBody(data)
                )
                logOpenWebview()
            } catch (e: Exception) {
                val message = e.localizedMessage
                if (message != null) {
                    view.showDialog(message, ColorSchema.RED)
                } else {
                    view.showErrorMessage(
                        2131953068,
                        ColorSchema.RED
                    )
                }
            }
        }
    }

    /**
     * The returned lambda matches URLs case-insensitively, so one differing only in letter case
     * still triggers the check.
     */
    private fun createUrlRedirectHandler(
        tempUrl: String?,
        sum: Double
    ): (String) -> Unit {
        return { url ->
            if (url.equals(tempUrl, ignoreCase = true)) {
                view.showEmptyState()
                complete3dsCheck(tempUrl ?: "", sum)
            }
        }
    }

    /**
     * The order id comes from ThreeDsHelper.extractWalletId on tempUrl, and sum is the amount
     * carried over from the earlier FondyCalneVoResult.
     */
    private fun complete3dsCheck(tempUrl: String, sum: Double) {
        val orderId = ThreeDsHelper.extractWalletId(tempUrl)
        scope?.launch {
            // Progress is shown inside runCatching and hidden in both branches, rather than
            // through invokeOnCompletion as in transferMoney.
            runCatching {
                view.showProgress()
                withContext(ioDispatcher) {
                    completePayment3dsCheckUseCase.fetchPaymentStatus(
                        orderId
                    )
                }
            }.onSuccess { result ->
                view.hideProgress()
                handlePaymentStatus(result, sum)
            }.onFailure { error ->
                view.hideProgress()
                logUnsuccessfulTopup()
                handleError(error)
            }
        }
    }

    /**
     * COMPLETED shows success, FAILED logs and closes, PROCESSING closes without logging, and any
     * other state leaves the screen as it is.
     */
    private fun handlePaymentStatus(
        status: PaymentStatus,
        sum: Double
    ) {
        when (status.status) {
            PaymentState.COMPLETED -> {
                onTransferSuccess(sum)
            }
            PaymentState.FAILED -> {
                closeWithFailure()
            }
            PaymentState.PROCESSING -> {
                router.close()
            }
            else -> {
                // Nothing...
            }
        }
    }

    /**
     * toInt truncates toward zero, so a sum of 150.75 is shown as 150.
     */
    private fun onTransferSuccess(sum: Double) {
        logSuccessfulTopup()
        router.showMessage(
            value = sum.toInt(),
            currency = currency,
            walletId = walletId
        )
    }

    private fun closeWithFailure() {
        logUnsuccessfulTopup()
        router.close()
    }

    private fun logUnsuccessfulTopup() {
        evrivelAnalyticsSection.logInfo("wallet_unsuccessful_topup")
    }

    private fun logOpenWebview() {
        evrivelAnalyticsSection.logInfo("wallet_open_webview")
    }

    fun logWebviewClosing() {
        evrivelAnalyticsSection.logInfo("wallet_webview_closing")
    }

    /**
     * Only the first matching branch runs; exceptions not listed get the generic message also used
     * for unknown transfer statuses.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is LoadException,
            is GenericException,
            is ProcessingException,
            is KnobException -> {
                // These four types carry a subCode that decides the message, if any.
                val boxedSubCode = e.subCode
                handleSubCodeError(boxedSubCode)
            }
            is KitException -> {
                view.showErrorMessage(2131954040, ColorSchema.RED)
            }
            is SecurityCheckException -> {
                view.showErrorMessage(2131954042, ColorSchema.RED)
            }
            is FirmwareException -> {
                view.showErrorMessage(2131954039, ColorSchema.RED)
            }
            is MarkerException -> {
                view.showErrorMessage(2131954041, ColorSchema.RED)
            }
            is DiscountException -> {
                // Shows the cached maximum and minimum, or the generic message when either is
                // missing.
                showAmountLimits()
            }
            is BookingException -> {
                view.showErrorMessage(2131954037, ColorSchema.RED)
            }
            is TransactionException -> {
                view.showErrorMessage(2131954031, ColorSchema.RED)
            }
            is NameException -> {
                view.showErrorMessage(2131954029, ColorSchema.RED)
            }
            is PayerException -> {
                view.showErrorMessage(2131954030, ColorSchema.RED)
            }
            is EmployeeException -> {
                view.showErrorMessage(2131954032, ColorSchema.RED)
            }
            is DeliveryException -> {
                view.showErrorMessage(2131954033, ColorSchema.RED)
            }
            is AcquirerException -> {
                view.showErrorMessage(2131954028, ColorSchema.RED)
            }
            is FeedException -> {
                view.showErrorMessage(2131954035, ColorSchema.RED)
            }
            is TransferException -> {
                view.showErrorMessage(2131954052, ColorSchema.RED)
            }
            is InvoiceException -> {
                // This case only hides loading, with no message.
                view.hideLoading()
            }
            is RefillException -> {
                router.showProgress()
            }
            is QueryException,
            is EngineException -> {
                view.showErrorMessage(2131953408, ColorSchema.RED)
            }
            else -> {
                view.showErrorMessage(2131953985, ColorSchema.RED)
            }
        }
    }

    /**
     * Only subCode 4003 shows a message; null or any other code shows nothing.
     */
    private fun handleSubCodeError(subCode: Int?) {
        when (subCode) {
            4003 -> view.showErrorMessage(2131954038, ColorSchema.RED)
            else -> {}
        }
    }

    private fun showAmountLimits() {
        val settings = getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()?.card?.settings
        val amountMax = settings?.amountMax
        val amountMin = settings?.amountMin
        // Both limits must be present; a single missing one falls back to the generic error.
        if (amountMax != null && amountMin != null) {
            view.showConfirmation(
                amountMax.formatByPolicy(),
                amountMin.formatByPolicy(),
                currency,
                ColorSchema.RED
            )
        } else {
            view.showErrorMessage(2131953985, ColorSchema.RED)
        }
    }

    fun onNotificationCheck() = showFirebaseNotificationIfNeeded()

    /**
     * Hides the dialog only when firebaseCase.isCovidEnabled is true; otherwise the view is left
     * unchanged.
     */
    private fun showFirebaseNotificationIfNeeded() {
        if (firebaseCase.isCovidEnabled) {
            view.hideDialog()
        }
    }

    /**
     * Both values must be non-null; if either is null the screen closes and both fields stay
     * uninitialized.
     */
    fun setWalletAndPaymentSystem(walletId: String?, paymentSystem: RequiredFields?) {
        if (walletId != null && paymentSystem != null) {
            this.walletId = walletId
            this.paymentSystem = paymentSystem
        } else {
            router.close()
        }
    }
}
