/*
 * Drives a screen that sends wallet money to a payment card, a PashaPayM10 account or a Payoneer
 * payee. The host calls setWalletId and setWithdrawType first, because onTakeView, the loaders and
 * the payment calls all read those two fields. On each resume the presenter loads or reuses the
 * chosen method's details and limits. Every sum edit is checked against those limits and the
 * cached wallet balance to decide whether the refill button is enabled. Confirming runs the
 * matching use case on ioDispatcher, and its result is routed at once or held until the view
 * resumes.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.seldenix

import app.errors.FirmwareException
import app.errors.GroupException

import app.money.MoneyAmount

import app.network.base.NetworkAwarePresenter

import numeric.isNegative
import numeric.multiplyBy100

import cards.formatCardNumber

import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import app.payment3.PashaPayAccountInfoLoader
import app.payment3.PaymentCardInfoLoader
import app.payment3.PayoneerAccountInfoLoader
import app.payment3.SeldeNixUseCase
import app.payment3.RefillPashaPayM10UseCase
import app.payment3.RefillPayoneerUseCase

import app.payment4.OperationResult
import app.payment4.PaymentData
import app.payment4.PaymentMethod
import app.payment4.PaymentMethod.PashaPayM10
import app.payment4.PaymentMethod.PaymentCard
import app.payment4.PaymentMethod.Payoneer

import app.platform.BooleanSupplier
import app.platform.TrackingService

import app.whome.ProfileInfo

import app.refill.SeldeNixView
import app.refill.TorriVoView

import sections.Sections.ProfileApi

import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetWalletBalanceUseCase

import app.util.UuidGenerator

import app.wallet.Balance

import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType.CardWithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType.PashaPayM10 as PashaPayM10Type
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType.Payoneer as PayoneerWithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.math.BigDecimal

class SeldeNixPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val seldeNixUseCase: SeldeNixUseCase,
    private val getPaymentCardInfoUseCase: PaymentCardInfoLoader,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val getPashaPayM10AccountInfoUseCase: PashaPayAccountInfoLoader,
    private val getPayoneerAccountInfoUseCase: PayoneerAccountInfoLoader,
    private val refillPashaPayM10UseCase: RefillPashaPayM10UseCase,
    private val refillPayoneerUseCase: RefillPayoneerUseCase,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val isNeedRequestAdditionalPaymentInfoUseCase: IsNeedRequestAdditionalPaymentInfoUseCase,
    private val profileInfoSection: ProfileApi,
) : NetworkAwarePresenter<SeldeNixView, TorriVoView>(mainDispatcher, isNetworkAvailable) {

    /**
     * Set only through setWithdrawType; payment, loading and tracking branches read it, so any
     * call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var withdrawType: WithdrawType

    /**
     * Assigned only by setWalletId with a non-null id; a null id closes the router and leaves this
     * uninitialized.
     */
    private lateinit var walletId: String
    /**
     * Wallet balance cached by onTakeView; while it is null or has no amount, onSumChanged skips
     * the balance comparison and calls showSuccess.
     */
    private var methodInfo: Balance? = null
    /**
     * Details of the selected method, including its limits; while null, onSumChanged and
     * onTransferMoneyClick do nothing.
     */
    private var paymentInfo: PaymentMethod? = null
    private var sum: BigDecimal = BigDecimal.ZERO
    private var isViewResumed: Boolean = false
    /**
     * Holds a refill result that arrived while the view was paused; onViewResumed delivers it once
     * and clears it.
     */
    private var pendingResult: OperationResult? = null
    private var currencySymbol = ""
    /**
     * Recorded only once limits exist, and replayed by setPaymentInfo so validation reruns against
     * freshly loaded limits.
     */
    private var lastSumText: String? = null

    private fun handleRefillResult(result: OperationResult) {
        if (result == OperationResult.SUCCESS) {
            // Recipient label for the router: the truncated PAN, the M10 phone or the truncated
            // IBAN, and empty when no details are loaded.
            val refillMethodName = when (paymentInfo) {
                is PaymentCard -> (paymentInfo as PaymentCard).panTruncated
                is PashaPayM10 -> (paymentInfo as PashaPayM10).phone
                is Payoneer -> (paymentInfo as Payoneer).ibanTruncated
                null -> ""
            }
            // Only Payoneer passes a navigation target pointing back to this wallet; every other
            // case passes null.
            val target = when (paymentInfo) {
                is PaymentCard -> null
                is PashaPayM10 -> null
                is Payoneer -> TorriVoActivity.RefillTarget.Card.CardNavigation.Wallet(walletId)
                null -> null
            }
            router.onRefillSucceeded(refillMethodName, withdrawType, target)
        } else {
            // Any result other than SUCCESS lands here, including the ERROR produced for a missing
            // card id or a null use-case result.
            view.showPremoderationError()
        }
    }

    /**
     * Chooses the view reaction from the exception type; types not listed fall back to
     * showPremoderationError.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is FirmwareException -> view.hideLoading()
            is GroupException -> view.showLoading()
            is IllegalStateException -> view.retry()
            else -> view.showPremoderationError()
        }
    }

    private fun loadUserMethodInfo() {
        view.showProgress()
        scope?.launch {
            runCatching {
                getPaymentInfo()
            }.onSuccess { methodInfo ->
                view.hideProgress()
                setPaymentInfo(methodInfo)
            }.onFailure {
                view.hideProgress()
                view.finish2()
            }
        }
    }

    /**
     * Cached details are reused, which still reruns validation on lastSumText; otherwise they are
     * fetched, which happens on the first resume.
     */
    private fun reloadPaymentInfo() {
        if (hasPaymentInfo()) {
            setPaymentInfo(paymentInfo)
        } else {
            loadUserMethodInfo()
        }
    }

    /**
     * Card path taken when the extra-info check asks for it; the truncated PAN and card id go to
     * the confirmation screen with the sum.
     */
    private fun openIbanScreen(sum: BigDecimal, paymentInfo: PaymentCard) {
        evrivelAnalyticsSection.logInfo("iban_entring_screen")
        router.showTransferConfirmation(walletId, sum, paymentInfo.panTruncated, paymentInfo.cardId)
    }

    /**
     * Spaces are removed before parsing, so "1 250.50" becomes 1250.50; text that BigDecimal
     * rejects, such as "12a", becomes zero.
     */
    private fun parseSum(sumText: String) = runCatching {
        BigDecimal(sumText.replace(" ", ""))
    }.getOrElse { BigDecimal.ZERO }

    private fun onRefillResult(result: OperationResult?, operationSum: BigDecimal) {
        // A null result from processPayment is dropped here: nothing is routed and no error is
        // shown.
        if (result == null) return
        sum = operationSum
        // A result that arrives while the view is paused is delivered on resume
        if (isViewResumed) {
            handleRefillResult(result)
        } else {
            pendingResult = result
        }
    }

    /**
     * Stores the details, shows them, and then reruns validation so the last typed sum is checked
     * against the new limits.
     */
    private fun setPaymentInfo(paymentInfo: PaymentMethod?) {
        this.paymentInfo = paymentInfo
        showPaymentInfo(paymentInfo)
        onSumChanged(lastSumText.orEmpty())
    }

    private fun showPaymentInfo(paymentInfo: PaymentMethod?) {
        paymentInfo?.let { view.showCard(it) }
    }

    private fun hasPaymentInfo() = paymentInfo != null

    private fun trackConfirmationPopup() {
        evrivelAnalyticsSection.trackEventWithParams("transfer_confirmation_popup", mapOf(buildPaymentSourceParam()))
    }

    /**
     * The when has no else, so a new WithdrawType subtype needs a label here and a branch in
     * processPayment and getPaymentInfo.
     */
    private fun buildPaymentSourceParam(): Pair<String, String> {
        return "payment_source" to when (withdrawType) {
            is CardWithdrawType -> "payment_card"
            PashaPayM10Type -> "m10"
            is PayoneerWithdrawType -> "payoneer"
        }
    }

    private suspend fun processPayment(sum: BigDecimal): OperationResult? {
        return when (val data = withdrawType) {
            is CardWithdrawType -> proceedPaymentToCard(data.cardId, sum)
            PashaPayM10Type -> proccedPaymentToPashaPay(sum)
            is PayoneerWithdrawType -> proccedPaymentToPayoneer(sum, data.payeeId)
        }
    }

    private suspend fun proccedPaymentToPashaPay(sum: BigDecimal): OperationResult? {
        return withContext(ioDispatcher) {
            // M10 receives sum converted straight to a double.
            refillPashaPayM10UseCase.refillPashaPayM10(walletId, sum.toDouble())
        }
    }

    private suspend fun proccedPaymentToPayoneer(sum: BigDecimal, payeeId: String): OperationResult? {
        return withContext(ioDispatcher) {
            // Unlike the M10 and card paths, the amount goes through multiplyBy100 before
            // conversion, so 12.50 is sent as 1250.0.
            refillPayoneerUseCase.execute(walletId, payeeId, sum.multiplyBy100().toDouble())
        }
    }

    private suspend fun proceedPaymentToCard(
        cardId: String?,
        sum: BigDecimal
    ): OperationResult {
        return withContext(ioDispatcher) {
            // A missing card id returns ERROR without calling any use case.
            if (cardId == null) return@withContext OperationResult.ERROR

            // Each confirmation gets a new id, so repeated attempts build separate PaymentData.
            val refillId = UuidGenerator.getCompactId()
            val amount = sum.toDouble()
            // Only a TaxIdentificationNumber supplies a tin; any other tax identification kind
            // sends null.
            val tin = when (val info = profileInfoSection.getProfileInfo().taxIdentification) {
                is ProfileInfo.TaxIdentification.TaxIdentificationNumber -> info.tin
                else -> null
            }
            val paymentData = PaymentData(id = refillId, amount = amount, tin = tin)
            // A null use-case result is turned into ERROR so callers always get a value on this
            // path.
            seldeNixUseCase.seldeNix(walletId, cardId, paymentData) ?: OperationResult.ERROR
        }
    }

    /**
     * Shows the card's refill amount summary, with the formatted card number as recipient and the
     * cached currency symbol.
     */
    private fun showCardError(sum: BigDecimal, panTruncated: String) {
        view.showRefillAmount(
            recipient = formatCardNumber(panTruncated),
            currency = currencySymbol,
            sum = sum,
            messageRes = R.string.refill_info_message_card
        )
    }

    private fun showM10Error(sum: BigDecimal, paymentInfo: PashaPayM10) {
        view.showRefillAmount(
            recipient = paymentInfo.phone,
            currency = currencySymbol,
            sum = sum,
            messageRes = R.string.refill_info_message_m10
        )
    }

    private fun showPayoneerError(sum: BigDecimal, ibanTruncated: String) {
        view.showRefillAmount(
            recipient = ibanTruncated,
            currency = currencySymbol,
            sum = sum,
            messageRes = R.string.refill_info_message_payoneer
        )
    }

    /**
     * A card type with no id passes an empty string here; setWithdrawType closes the router for
     * that case.
     */
    private suspend fun getPaymentInfo() = withContext(ioDispatcher) {
        when (val data = withdrawType) {
            is CardWithdrawType -> getPaymentCardInfoUseCase.execute(walletId, data.cardId.orEmpty())
            PashaPayM10Type -> getPashaPayM10AccountInfoUseCase.execute(walletId)
            is PayoneerWithdrawType -> getPayoneerAccountInfoUseCase.execute(walletId, data.payeeId)
        }
    }

    // Public methods
    fun onViewResumed() {
        isViewResumed = true
        // A pending result takes precedence: the payment info is reloaded only when nothing is
        // pending.
        pendingResult?.let {
            handleRefillResult(it)
            pendingResult = null
        } ?: reloadPaymentInfo()
    }

    fun onViewPaused() {
        isViewResumed = false
    }

    fun onM10WebsiteClick() {
        evrivelAnalyticsSection.logInfo("go_to_m10_website_button")
        router.showError("https://m10.az/")
    }

    fun onRefillConfirmed(sum: BigDecimal) {
        trackConfirmationPopup()
        scope?.launch {
            view.showProgress()
            // Progress is hidden in invokeOnCompletion, so it is cleared after success, failure
            // and cancellation alike. Cancellation is rethrown so the coroutine ends normally
            // instead of reaching handleError.
            runCatching {
                processPayment(sum)
            }.onSuccess { result -> onRefillResult(result, sum) }
                .onFailure { error -> if (error is CancellationException) throw error else handleError(error) }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    fun trackRejectPopup() {
        evrivelAnalyticsSection.trackEventWithParams("transfer_reject_popup", mapOf(buildPaymentSourceParam()))
    }

    override fun onTakeView(view: SeldeNixView) {
        super.onTakeView(view)
        scope?.launch {
            // Caches the balance and currency symbol for later limit checks and amount summaries;
            // the sign flag comes from the raw amount value.
            val balance = getWalletBalanceUseCase.getWalletBalance(walletId)
            methodInfo = balance
            currencySymbol = balance.currencySymbol
            view.showTitle(balance.currencySymbol)
            with(balance.amount) {
                view.showDialog(amount = formatByPolicy(), currency = balance.currencySymbol, withSign = value.isNegative())
            }
        }
    }

    fun onTransferMoneyClick(sumText: String) {
        val operationSum = parseSum(sumText)
        paymentInfo?.let { paymentInfo ->
            scope?.launch {
                withdrawType.let { type ->
                    when {
                        // Order matters: the extra-info check runs before the plain card branch,
                        // so a card needing it opens the confirmation screen instead of the
                        // summary. Type and info pairs that do not match fall through with no
                        // action.
                        type == PashaPayM10Type && paymentInfo is PashaPayM10 -> {
                            showM10Error(operationSum, paymentInfo)
                        }

                        // This check suspends, which is why the branch selection runs inside the
                        // launched coroutine.
                        paymentInfo is PaymentCard && isNeedRequestAdditionalPaymentInfoUseCase.isAdditionalPaymentInfoRequired(
                            walletId
                        ) -> {
                            openIbanScreen(operationSum, paymentInfo)
                        }

                        type is CardWithdrawType && paymentInfo is PaymentCard -> {
                            showCardError(operationSum, paymentInfo.panTruncated)
                        }

                        type is PayoneerWithdrawType && paymentInfo is Payoneer -> {
                            showPayoneerError(operationSum, paymentInfo.ibanTruncated)
                        }
                    }
                }
            }
        }
    }

    fun onSumChanged(sumText: String) {
        // Nothing happens, and lastSumText keeps its old value, until method details with limits
        // are loaded.
        paymentInfo?.methodLimits?.let { paymentLimits ->
            lastSumText = sumText
            when {
                // Input cleared
                sumText.isEmpty() -> {
                    view.clearInput()
                    view.showSuccess()
                }
                // Non-empty input
                else -> {
                    val input = parseSum(sumText)
                    view.showMessage(MoneyAmount(input).formatByPolicy())
                    when {
                        // With limits 10 to 5000, an input of 5 reports the minimum, 6000 reports
                        // the maximum, and 100 goes on to the balance check.
                        input < paymentLimits.minSum.value -> view.showCardInfo(
                            paymentLimits.minSum.formatByPolicy(),
                            currencySymbol
                        )
                        input > paymentLimits.maxSum.value -> view.showPhoneError(
                            paymentLimits.maxSum.formatByPolicy(),
                            currencySymbol
                        )
                        else -> {
                            view.clearInput()
                            when {
                                methodInfo?.amount == null -> {
                                    view.showSuccess()
                                }
                                // A missing balance value counts as zero, so with a balance of 80
                                // an input of 100 shows the empty state while 50 enables the
                                // button.
                                input > (methodInfo?.amount?.value ?: BigDecimal.ZERO) -> {
                                    view.showEmptyState()
                                }
                                paymentInfo == null -> {
                                    view.showSuccess()
                                }
                                else -> {
                                    view.enableRefillButton()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setWithdrawType(withdrawType: WithdrawType) {
        this.withdrawType = withdrawType
        // The type is stored before the check, so a card type without an id is kept even though
        // the router closes.
        if (withdrawType is CardWithdrawType && withdrawType.cardId.isNullOrEmpty()) {
            router.close()
        }
    }

    fun onTransferConditionsClicked() {
        scope?.launch {
            // Fetched again on each click rather than taken from the cached currencySymbol.
            val currencySymbol = getCurrencySymbolUseCase.getCurrencySymbol()
            paymentInfo?.let { router.showCardLoaded(it, currencySymbol) }
        }
    }

    fun setWalletId(walletId: String?) {
        // A null id closes the router and leaves walletId unset.
        walletId?.let { this.walletId = it } ?: run { router.close() }
    }
}
