/*
 * Backs the driver payments API with server calls for wallet top-ups, card binding and
 * verification, withdrawals, payee management and Google Pay. Each call turns domain inputs into
 * requests on apiService through PaymentMapper or a sibling mapper, then maps the responses back.
 * Four nullable fields cache withdraw methods, replenishment methods and both pending-payment
 * lists. Most getters reuse these caches unless forced, and refreshData or
 * clearWithdrawPaymentMethods drops them. Construction starts collectors on preferences flows that
 * feed a hot failure-event stream and a state flow holding the manual pending payment. Most calls
 * run inside executeServerCall, while the delete and Google Pay calls catch exceptions themselves
 * and pass them through errorMapper.
 */
package order.repository

import app.domain.PaymentMethod
import app.domain.PaymentProvider
import app.driver2.DriverApi
import app.datasource.HostDependencies
import app.money.MoneyAmount
import app.payment.card.PaymentCardBindMapper
import app.payment.card.PaymentMapper
import app.payment.card.WithdrawPaymentMethodsMapper
import app.payment4.BankInfo
import app.payment4.BindCardPaymeResult
import app.payment4.BindPayoneerPayeeData
import app.payment4.CardBindingVerification
import app.payment4.FondyCalneVoResult
import app.payment4.OperationResult
import app.payment4.PashaPayM10PaymentData
import app.payment4.PaymentCardData
import app.payment4.PaymentCardStatusResult
import app.payment4.PaymentCardUpdate
import app.payment4.PaymentData
import app.payment4.PaymentFailed
import app.payment4.PaymentStatus
import app.payment4.PaymentProvider as PaymentSystem
import app.payment4.PayoneerPaymentData
import app.payment4.PendingPayments
import app.payment4.PendingReplenishmentPayments
import app.payment4.RechargeCardPaymentForAccumulatedWithdraw
import app.payment4.ReplenishmentPaymentMethods
import app.payment4.WithdrawPaymentMethods
import app.whome.TaxIdentificationStatus
import payment.googlepay.GooglePayData
import payment.googlepay.GooglePayRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
import unnamed.OrderCancellation
import unnamed.WalletInfo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PaymentRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.PaymentsApi2 {
    /**
     * Has no replay and no buffer, so an emit suspends until every current subscriber takes the
     * event. An event emitted while nobody collects is lost, and a late subscriber never sees
     * earlier failures.
     */
    private val paymentFailureEvents = MutableSharedFlow<PaymentFailed>()
    /**
     * Starts with a value wrapping null, so readers always have something. As a StateFlow it skips
     * an emit equal to the current value and hands each new collector the latest one.
     */
    private val manualPendingPaymentState =
        MutableStateFlow(RechargeCardPaymentForAccumulatedWithdraw(null))

    /**
     * These caches hold the last mapped response whatever walletId or regionId produced it. For
     * example, getPendingPayments("a", false) followed by getPendingPayments("b", false) returns
     * the list fetched for "a". Only the forced flag, refreshData or clearWithdrawPaymentMethods
     * make the next call fetch again.
     */
    private var withdrawPaymentMethods: WithdrawPaymentMethods? = null
    private var replenishmentPaymentMethods: ReplenishmentPaymentMethods? = null
    private var pendingReplenishmentPayments: PendingReplenishmentPayments? = null
    private var pendingPayments: PendingPayments? = null

    /**
     * Runs after the property initializers above, so both flows already exist when the collectors
     * start. Moving this block above them would hand subscribeOnDataFlow uninitialized fields.
     */
    init {
        subscribeOnDataFlow()
    }

    override fun observePaymentFailures(): SharedFlow<PaymentFailed> =
        paymentFailureEvents.asSharedFlow()

    /**
     * Synchronous snapshot of the state flow, for callers that cannot collect.
     */
    override val manualPendingPaymentValue: RechargeCardPaymentForAccumulatedWithdraw
        get() = manualPendingPaymentState.value

    /**
     * Returns whatever getReplenishmentPaymentMethods last stored, or null before its first
     * successful call or after refreshData.
     */
    override val cachedReplenishmentMethods: ReplenishmentPaymentMethods?
        get() = replenishmentPaymentMethods

    override fun observeManualPendingPayment(): SharedFlow<RechargeCardPaymentForAccumulatedWithdraw> =
        manualPendingPaymentState.asSharedFlow()

    override fun clearWithdrawPaymentMethods() {
        withdrawPaymentMethods = null
    }

    /**
     * Clears the state and the stored wallet id in one coroutine, so the empty state is emitted
     * before setWalletId(null) runs. The function itself returns before either happens.
     */
    override fun resetManualPendingPayment() {
        scope.launch {
            manualPendingPaymentState.emit(RechargeCardPaymentForAccumulatedWithdraw(null))
            soundService.setWalletId(null)
        }
    }

    override suspend fun calneVoFondy(
        walletId: String,
        paymentCardData: PaymentCardData,
        currencyCode: String
    ): FondyCalneVoResult =
        executeServerCall {
            val mapResult = apiService.calneVoFondy(
                walletId,
                PaymentMapper.toChargePaymentCardCommand(paymentCardData, currencyCode)
            )
            val result = PaymentMapper.mapChargePayment3DSecuredResult(
                mapResult,
                paymentCardData.amount
            )
            // A response can come back without a transport error yet carry an error code in the
            // mapped result. That code is turned into an exception here, so callers receive either
            // a result with no error code or a throw.
            result.errorCode?.let { errorCode ->
                throw errorMapper.mapErrorReason(errorCode)
            }
            result
        }

    override suspend fun seldeNix(
        walletId: String,
        cardId: String,
        paymentData: PaymentData?,
        currencyCode: String
    ): OperationResult =
        executeServerCall {
            // paymentData is nullable in the signature but must be set; a null throws at the !!
            // while the arguments are built, before any request goes out.
            apiService.seldeNix(
                walletId,
                cardId,
                PaymentMapper.toActivecardTransferCommand(paymentData!!, currencyCode)
            )
            // The response body is ignored; reaching this line only means the request did not
            // throw.
            OperationResult.SUCCESS
        }

    override suspend fun refillPashaPayM10(paymentData: PashaPayM10PaymentData): OperationResult =
        executeServerCall {
            apiService.refillPashaPayM10(
                paymentData.walletId,
                PaymentMapper.toPashaPayTransferCommand(paymentData)
            )
            OperationResult.SUCCESS
        }

    override suspend fun verifyTaxIdentification(paymentProvider: PaymentProvider): TaxIdentificationStatus =
        executeServerCall {
            // Only the provider's code is sent. A null from the mapper throws at the !!, so
            // callers never get a null status.
            PaymentMapper.mapDriverPaymentProvider(
                apiService.verifyTaxIdentification(paymentProvider.code)
            )!!
        }

    override suspend fun bindCardVerifyPayme(
        walletId: String,
        paymentId: String,
        verificationCode: String
    ): CardBindingVerification =
        executeServerCall {
            PaymentMapper.mapVerificationBindingCard(
                apiService.verifyBindingPaymeCard(
                    walletId,
                    PaymentMapper.toVerificationBindingCardRequest(paymentId, verificationCode)
                )
            )
        }

    override suspend fun executePaymentPayme(
        walletId: String,
        paymentId: String,
        cardId: String,
        regionId: Int,
        amountInCents: BigDecimal
    ): OperationResult =
        executeServerCall {
            apiService.executePaymentPayme(
                walletId,
                PaymentMapper.toReplenishWalletWithPayme(
                    paymentId,
                    cardId,
                    regionId,
                    amountInCents
                )
            )
            OperationResult.SUCCESS
        }

    override suspend fun refillPayoneer(paymentData: PayoneerPaymentData): OperationResult =
        executeServerCall {
            apiService.refillPayoneer(
                paymentData.walletId,
                paymentData.payeeId,
                PaymentMapper.toPayoneerCardTransfer(paymentData)
            )
            OperationResult.SUCCESS
        }

    override suspend fun withdrawManualAccumulation(
        walletId: String,
        cardHash: String,
        amount: MoneyAmount?
    ) {
        executeServerCall {
            // amount must be non-null, since the !! throws before the request otherwise. Nothing
            // is returned, so success is simply the absence of an exception.
            apiService.withdrawManualAccumulation(
                walletId,
                cardHash,
                PaymentMapper.toManualWithdrawAccumulationsRequest(amount!!)
            )
        }
    }

    override suspend fun getPendingPayments(
        walletId: String,
        isNeedForciblyUpdate: Boolean
    ): PendingPayments? =
        executeServerCall {
            // Fetches when forced or when nothing is cached yet; otherwise the stored list is
            // returned without a request. If the mapper yields null, the field stays null and the
            // next call fetches again.
            if (isNeedForciblyUpdate || pendingPayments == null) {
                pendingPayments = PaymentMapper.mapPendingPaymentsV2(
                    apiService.getPendingPayments(walletId)
                )
            }
            pendingPayments
        }

    override suspend fun getCalneVoExternalPaymentSystemUrl(
        walletId: String,
        amount: BigDecimal,
        currencyCode: String,
        paymentSystem: PaymentSystem.Acquirer
    ): String {
        // The amount is sent as a double, so BigDecimal("125.40") becomes 125.4. The same DTO
        // serves every acquirer.
        val paymentToWalletRequestDto =
            EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto(
                amount.toDouble(),
                currencyCode
            )
        // Both the request and the URL mapping go through the error mapper
        val result = executeServerCall { when (paymentSystem) {
            // The when is used as an expression, so it must cover every Acquirer case. A new
            // acquirer needs its own endpoint branch here before this compiles.
            PaymentSystem.Acquirer.IPayAcquirer -> apiService.getIPayRefillUrl(
                walletId,
                paymentToWalletRequestDto
            )
            PaymentSystem.Acquirer.KapitalBankAcquirer -> apiService.getRefillKapitalBankUrl(
                walletId,
                paymentToWalletRequestDto
            )
            PaymentSystem.Acquirer.UnlimintAcquirer -> apiService.getUnlimintRefillUrl(
                walletId,
                paymentToWalletRequestDto
            )
            PaymentSystem.Acquirer.SolidgateAcquirer -> apiService.getSolidgateRefillUrl(
                walletId,
                paymentToWalletRequestDto
            )
            PaymentSystem.Acquirer.FondyAcquirer -> apiService.getFondyRefillUrl(
                walletId,
                paymentToWalletRequestDto
            )
            PaymentSystem.Acquirer.MonoAcquirer -> apiService.getMonoRefillUrl(walletId, paymentToWalletRequestDto)
        } }
        // Mapping runs in a second server-call block after the request completes. A null URL from
        // mapUrl throws at the !!, so the function never returns null.
        return executeServerCall {
            PaymentMapper.mapUrl(result)!!
        }
    }

    override suspend fun getPendingReplenishmentPayments(
        walletId: String,
        isNeedForciblyUpdate: Boolean
    ): PendingReplenishmentPayments? =
        executeServerCall {
            // Same cache rule as getPendingPayments, applied to the replenishment list.
            if (isNeedForciblyUpdate || pendingReplenishmentPayments == null) {
                pendingReplenishmentPayments = PaymentMapper.mapPendingReplenishmentList(
                    apiService.getPendingReplenishmentPayments(walletId)
                )
            }
            pendingReplenishmentPayments
        }

    override suspend fun checkPaymentCardStatus(
        walletId: String,
        cardNumber: String
    ): PaymentCardStatusResult =
        executeServerCall {
            PaymentMapper.mapPaymentCardStatus(
                apiService.checkPaymentCardStatus(
                    walletId,
                    PaymentMapper.toPaymentCardStatusRequest(cardNumber)
                )
            )
        }

    override suspend fun getPaymentStatusById(paymentId: String): PaymentStatus =
        executeServerCall {
            val status = apiService.getPaymentStatusById(paymentId)
            PaymentMapper.mapRechargeWalletResult(status)
        }

    override suspend fun getReplenishmentPaymentMethods(
        walletId: String,
        regionId: Int
    ): ReplenishmentPaymentMethods =
        executeServerCall {
            // Always fetches, since there is no forced flag here. The result is stored only so
            // cachedReplenishmentMethods can serve it afterwards.
            PaymentMapper.mapReplenishmentPaymentMethod(
                apiService.getReplenishmentPaymentMethods(walletId, regionId)
            ).also {
                replenishmentPaymentMethods = it
            }
        }

    override suspend fun getPayoneerBanks(): List<BankInfo> =
        executeServerCall {
            PaymentMapper.mapPayoneerBanks(apiService.getPayoneerBanks())
        }

    override suspend fun getWithdrawPaymentMethods(
        walletId: String,
        regionId: Int,
        isNeedForciblyUpdate: Boolean
    ): WithdrawPaymentMethods =
        executeServerCall {
            // A mutable property cannot be smart-cast. Reading it into a local once lets the else
            // branch return the same non-null snapshot that passed the check.
            val cached = withdrawPaymentMethods
            if (isNeedForciblyUpdate || cached == null) {
                // A fresh mapper is built for each fetch, and only its mapped result is kept.
                val withdrawPaymentMethodsMapperDto = WithdrawPaymentMethodsMapper()
                withdrawPaymentMethodsMapperDto.map(
                    apiService.getWithdrawPaymentMethods(walletId, regionId)
                ).also { withdrawPaymentMethods = it }
            } else cached
        }

    override suspend fun bindPayoneerPayee(payeeData: BindPayoneerPayeeData) {
        executeServerCall {
            apiService.bindPayoneerPayee(
                payeeData.walletId,
                PaymentMapper.toPayoneerRegistration(payeeData)
            )
        }
    }

    override suspend fun deleteManualWithdrawCard(walletId: String, cardHash: String) {
        // Calls apiService directly rather than through executeServerCall. A
        // KotlinNullPointerException is swallowed so the delete counts as done, and any other
        // throwable is passed through errorMapper.map and rethrown. deletePaymentCard and
        // deletePayoneerPayee below follow the same pattern.
        try {
            apiService.deleteManualWithdrawCard(walletId, cardHash)
        } catch (exception: Throwable) {
            when (exception) {
                is KotlinNullPointerException -> Unit
                else -> throw errorMapper.map(exception)
            }
        }
    }

    override suspend fun deletePaymentCard(fleetId: String, cardId: String) {
        try {
            apiService.deletePaymentCard(fleetId, cardId)
        } catch (exception: Throwable) {
            when (exception) {
                is KotlinNullPointerException -> Unit
                else -> throw errorMapper.map(exception)
            }
        }
    }

    override suspend fun deletePayoneerPayee(walletId: String, payeeId: String) {
        try {
            apiService.deletePayoneerPayee(walletId, payeeId)
        } catch (exception: Throwable) {
            when (exception) {
                is KotlinNullPointerException -> Unit
                else -> throw errorMapper.map(exception)
            }
        }
    }

    override suspend fun requestGooglePay(
        id: String,
        regionId: Int,
        provider: PaymentProvider?,
        request: GooglePayRequest?
    ) {
        // The !! checks on provider and request run inside the try, so whatever they throw goes
        // through the same catch as the delete methods.
        try {
            apiService.requestGooglePay(
                PaymentMapper.toGooglePayPlaceRequest(
                    id,
                    regionId,
                    provider!!,
                    request!!
                )
            )
        } catch (exception: Throwable) {
            when (exception) {
                is KotlinNullPointerException -> Unit
                else -> throw errorMapper.map(exception)
            }
        }
    }

    override suspend fun requestGooglePayment(googlePayData: GooglePayData) {
        // Unlike the delete methods, every throwable here, KotlinNullPointerException included, is
        // mapped and rethrown. The request DTO is built inline, with the amount converted by
        // toLong().
        try {
            apiService.requestGooglePayment(
                googlePayData.walletId,
                EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto(
                    googlePayData.id,
                    googlePayData.regionId,
                    googlePayData.amountCent.toLong(),
                    googlePayData.currency
                )
            )
        } catch (exception: Throwable) {
            throw errorMapper.map(exception)
        }
    }

    override suspend fun updateWithdrawPaymentMethod(
        walletId: String,
        paymentMethod: PaymentMethod?,
        regionId: Int,
        paymentCardId: String?
    ) {
        executeServerCall {
            // paymentMethod must be set, or the !! throws. paymentCardId may stay null and goes to
            // the mapper unchanged.
            apiService.updateWithdrawPaymentMethod(
                walletId,
                PaymentMapper.toWithdrawPaymentMethodRequest(paymentMethod!!, regionId, paymentCardId)
            )
        }
    }

    override suspend fun bindCardPayme(
        walletId: String,
        paymentCardData: PaymentCardData,
        regionId: Int
    ): BindCardPaymeResult =
        executeServerCall {
            PaymentMapper.mapBindCardToPayme(
                apiService.bindCardPayme(
                    walletId,
                    PaymentMapper.toBindCardToPaymeRequest(paymentCardData, regionId)
                )
            )
        }

    override suspend fun bindCardPaymeRequestVerificationCode(
        walletId: String,
        paymentId: String
    ) =
        executeServerCall {
            // Reuses mapBindCardToPayme, so resending the code yields the same result shape as the
            // initial binding. The function's return type is inferred from this call.
            PaymentMapper.mapBindCardToPayme(
                apiService.bindCardPaymeRequestVerificationCode(
                    walletId,
                    PaymentMapper.toResendVerificationCodeRequest(paymentId)
                )
            )
        }

    override suspend fun updatePaymentCard(fleetId: String, paymentCardUpdate: PaymentCardUpdate) {
        executeServerCall {
            // A fresh PaymentCardBindMapper is built for each update.
            apiService.updatePaymentCard(
                fleetId,
                PaymentCardBindMapper().toBindCardRequest(paymentCardUpdate)
            )
        }
    }

    /**
     * Drops all four caches so each getter fetches on its next call. Neither flow is touched, so
     * the manual pending payment and the failure stream keep their state.
     */
    override suspend fun refreshData() {
        withdrawPaymentMethods = null
        replenishmentPaymentMethods = null
        pendingReplenishmentPayments = null
        pendingPayments = null
    }

    private fun subscribeOnDataFlow() {
        // Three independent coroutines start on scope, and the code fixes no order between them.
        // The draft-text emit at the end can land before or after values from getFareDetails, and
        // whichever emits last is what the state flow holds.
        scope.launch {
            preferences.getPendingStatus().collect {
                emitPaymentFailed(it)
            }
        }

        scope.launch {
            preferences.getFareDetails().collect {
                emitRechargeCardPayment(it)
            }
        }

        scope.launch {
            manualPendingPaymentState.emit(
                RechargeCardPaymentForAccumulatedWithdraw(soundService.getDraftText())
            )
        }
    }

    private fun emitPaymentFailed(paymentFailed: OrderCancellation) {
        // Emits from a new coroutine because emit on the replay-less flow suspends until
        // subscribers receive the event. Launching keeps the getPendingStatus collector from
        // waiting on slow subscribers.
        scope.launch {
            paymentFailureEvents.emit(PaymentMapper.fromDto(paymentFailed))
        }
    }

    private fun emitRechargeCardPayment(paymentFailed: WalletInfo) {
        // Emits the mapped state before storing the wallet id, the same order
        // resetManualPendingPayment uses with null.
        scope.launch {
            manualPendingPaymentState.emit(PaymentMapper.mapResponseDto(paymentFailed))
            soundService.setWalletId(paymentFailed.walletId)
        }
    }
}
