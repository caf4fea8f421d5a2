/*
 * Drives a screen where a courier tops up a wallet by card: it loads the wallet balance when the
 * view attaches, checks entered sums against cached limits, validates card fields and starts a
 * transfer. A transfer either completes, fails with a mapped error message, or needs a 3-D Secure
 * step. In that step the view loads a form and reports each visited URL back through a handler
 * until the return URL appears, and then the final status is fetched. setWalletAndPaymentSystem
 * must run before the view is taken and before any validation, because walletId and paymentSystem
 * are read on almost every path. currencyCode is shared state filled by the balance load and
 * reused in limit messages.
 */
package courier.refill.internalpayment

import androidx.annotation.StringRes
import app.analytics.impl.StringResources
import app.analytics.impl.StringResources.CARD_ERROR
import app.analytics.impl.StringResources.CARD_REJECTED
import app.analytics.impl.StringResources.EMPTY_BALANCE
import app.analytics.impl.StringResources.INTERNAL_ERROR
import app.analytics.impl.StringResources.INVALID_CVV
import app.analytics.impl.StringResources.INVALID_DATE
import app.analytics.impl.StringResources.INVALID_HOLDER_NAME
import app.analytics.impl.StringResources.INVALID_SUM
import app.analytics.impl.StringResources.IVALID_DATE_VALUE
import app.analytics.impl.StringResources.LIMIT_EXCEEDED
import app.analytics.impl.StringResources.OPERATION_ERROR
import app.analytics.impl.StringResources.PAYMENT_ERROR
import app.analytics.impl.StringResources.PROCESSING_ERROR
import app.analytics.impl.StringResources.REQUEST_REJECTED
import app.analytics.impl.StringResources.REVERSE_ERROR
import app.analytics.impl.StringResources.TIMEOUT
import app.analytics.impl.StringResources.VERIFY_FAILED
import app.analytics.impl.StringResources.WRONG_CARD_NUMBER
import app.common.ThreeDsHelper
import app.courier.usecase.GetWalletBalanceUseCase
import app.dialog.ColoredDialogFragment
import app.dialog.ColoredDialogFragment.ColorSchema.RED
import app.errors.BookingException
import app.errors.CardRejectedException
import app.errors.DeclinedException
import app.errors.DeliveryException
import app.errors.DiscountException
import app.errors.EmployeeException
import app.errors.EngineException
import app.errors.FeedException
import app.errors.FirmwareException
import app.errors.GenericException
import app.errors.InvalidDateException
import app.errors.InvoiceException
import app.errors.KitException
import app.errors.KnobException
import app.errors.LoadException
import app.errors.MarkerException
import app.errors.NameException
import app.errors.PaymentTimeoutException
import app.errors.ProcessingException
import app.errors.ReverseException
import app.errors.ServiceException
import app.errors.SubCodeException
import app.errors.VerificationException
import app.money.MoneyAmount.FormatPolicy.SHOW_COINS
import app.network.base.NetworkAwarePresenter
import app.payment3.CompletePayment3dsCheckUseCase
import app.payment4.FondyCalneVoResult
import app.payment4.PaymentCardData
import app.payment4.PaymentCardField
import app.payment4.PaymentProvider
import app.payment4.PaymentProvider.RequiredFields.FullCardFields
import app.payment4.PaymentStatus
import app.payment4.PaymentStatus2
import app.payment4.TransferMoneyStatus
import app.payment5.CourierCalneVoInitialStepUseCase
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase2.PaymentDataUseCase
import cardvalidation.CardValidator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The transfer and 3-D Secure status use cases run under ioDispatcher through withContext, while
 * the balance fetch in onTakeView runs directly in the presenter scope.
 */
internal class CourierRefillWithInternalPaymentSystemPresenter(
      mainDispatcher: CoroutineDispatcher,
      private val ioDispatcher: CoroutineDispatcher,
      isNetworkAvailable: BooleanSupplier,
      private val courierCalneVoInitialStepUseCase: CourierCalneVoInitialStepUseCase,
      private val completePayment3dsCheckUseCase: CompletePayment3dsCheckUseCase,
      private val cardValidator: CardValidator,
      private val getCourierWalletBalanceUseCase: GetWalletBalanceUseCase,
      private val getReplenishmentPaymentMethodsCacheUseCase: PaymentDataUseCase,
      private val analyticsSection: TrackingService
) :
      NetworkAwarePresenter<PaymentScreenView, PaymentDialogView>
            (mainDispatcher, isNetworkAvailable) {

      /**
       * Set only by setWalletAndPaymentSystem; reading it earlier throws, so onTakeView checks
       * isInitialized to skip the balance load in that case.
       */
      private lateinit var walletId: String
      /**
       * Decides which card fields validateData and isPaymentDataFilled require; like walletId it
       * must be set before those run.
       */
      private lateinit var paymentSystem: PaymentProvider.RequiredFields
      /**
       * Stays empty until the balance fetch in onTakeView completes, so limit messages shown
       * before then carry an empty currency.
       */
      private var currencyCode: String = ""
      private var confirmed: Boolean = false

      /**
       * Loads the balance each time a view attaches, provided a wallet was set; the symbol is
       * stored in currencyCode and shown next to the balance, which is formatted with coins.
       */
      override fun onTakeView(view: PaymentScreenView) {
            super.onTakeView(view)
            if (!::walletId.isInitialized) return
            scope?.launch {
                  val wallet = getCourierWalletBalanceUseCase.fetchWalletBalance(walletId)
                  currencyCode = wallet.currencySymbol
                  view.showAmount(wallet.currencySymbol)
                  view.showHolderInfo(
                        wallet.amount.formatByPolicy(policy = SHOW_COINS),
                        wallet.currencySymbol
                  )
            }
      }


      /**
       * Entry point for the pay button: logs the confirm event, converts the text fields into
       * PaymentCardData and hands them to validation, which starts the transfer only if every
       * check passes.
       */
      fun onConfirmPayment(courierPaymentData: CourierPaymentData) {
            analyticsSection.logInfo("courier_replenish_wallet_fondy_confirm")
            // An unparsable sum becomes 0.0 and an unparsable expYear or expMonth becomes 0, which
            // validation then rejects where the field is required.
            validateAndTransfer(
                  PaymentCardData(
                        courierPaymentData.sum.toDoubleOrNull() ?: 0.0, courierPaymentData.cardNumber, courierPaymentData.cvv,
                        courierPaymentData.expYear.toIntOrNull() ?: 0, courierPaymentData.expMonth.toIntOrNull() ?: 0, courierPaymentData.holder
                  )
            )
      }

      fun onPaymentDataConfirmed(courierPaymentData: CourierPaymentData) {
            confirmed = true
            checkAmountAndData(courierPaymentData)
      }

      /**
       * validateData returns a null errorRes only together with true, so the !! here cannot fail
       * on its results.
       */
      private fun validateAndTransfer(paymentCardData: PaymentCardData) {
            val validationResult = validateData(paymentCardData)
            if (validationResult.isDataValid) {
                  transferMoney(paymentCardData)
            } else {
                  view.showErrorMessage(validationResult.errorRes!!, RED)
            }
      }

      /**
       * Checks run in a fixed order and the first failure decides the message: a bad card number
       * plus a zero sum yields WRONG_CARD_NUMBER, not INVALID_SUM. Card checks apply only to
       * fields the payment system requires, but the positive-amount check always applies, so a sum
       * of "abc" parsed to 0.0 ends in INVALID_SUM once the card fields pass.
       */
      private fun validateData(data: PaymentCardData): DataValidationResult {
            if (FullCardFields.isRequired(paymentSystem, PaymentCardField.CARD_NUMBER) &&
                  !cardValidator.isCardNumberValid(data.cardNumber)) {
                  return DataValidationResult(false, WRONG_CARD_NUMBER)
            } else if (FullCardFields.isRequired(paymentSystem, PaymentCardField.EXPIRY_MONTH) &&
                  !cardValidator.isMonthValid(data.expiryMonth)) {
                  // Month and year failures share one message, so the user is not told which of
                  // the two is wrong.
                  return DataValidationResult(false, IVALID_DATE_VALUE)
            } else if (FullCardFields.isRequired(paymentSystem, PaymentCardField.EXPIRY_YEAR) &&
                  !cardValidator.isExpireYearValid(data.expiryYear)) {
                  return DataValidationResult(false, IVALID_DATE_VALUE)
            } else if (FullCardFields.isRequired(paymentSystem, PaymentCardField.CVV) &&
                  !cardValidator.isCvvValid(data.cvv)) {
                  return DataValidationResult(false, INVALID_CVV)
            } else if (FullCardFields.isRequired(paymentSystem, PaymentCardField.HOLDER_NAME) &&
                  !cardValidator.isHolderValid(data.holderName)) {
                  return DataValidationResult(false, INVALID_HOLDER_NAME)
            } else if (data.amount <= 0) {
                  return DataValidationResult(false, INVALID_SUM)
            } else {
                  return DataValidationResult(true, null)
            }
      }


      /**
       * Compares the typed sum with the cached card limits and then shows a limit message, hides
       * the keyboard when everything required is filled, or clears the form. A sum that does not
       * parse, such as an empty field, and missing cached settings both clear the form. Example:
       * with a minimum of 10, "5" passes the formatted minimum to showDate; with a maximum of
       * 1000, "1500" passes the formatted maximum to showCardError.
       */
      fun checkAmountAndData(courierPaymentData: CourierPaymentData) {
            val sumNumeric = courierPaymentData.sum.toBigDecimalOrNull()
            val cacheData = getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()
            val card = cacheData?.card
            val settings = card?.settings
            if (sumNumeric == null || settings == null) {
                  view.clearForm()
            } else {
                  val maxSum = settings.amountMax
                  val minSum = settings.amountMin
                  // The lower bound is checked first, and both bounds are inclusive: a sum equal
                  // to minSum or maxSum goes on to the completeness check.
                  if (sumNumeric < minSum.value) {
                        view.showDate(minSum.formatByPolicy(), currencyCode)
                  } else if (sumNumeric > maxSum.value) {
                        view.showCardError(maxSum.formatByPolicy(), currencyCode)
                  } else if (isPaymentDataFilled(courierPaymentData, paymentSystem)) {
                        view.hideKeyboard()
                  } else {
                        view.clearForm()
                  }
            }
      }

      /**
       * Only checks that each required field is non-empty, not that it is valid; the sum must be
       * non-empty whatever the payment system requires.
       */
      private fun isPaymentDataFilled(data: CourierPaymentData,
                                      currentPaymentSystem: PaymentProvider.RequiredFields): Boolean {
            return (!FullCardFields.isRequired(currentPaymentSystem, PaymentCardField.CARD_NUMBER) ||
                  data.cardNumber.isNotEmpty()) &&
                  (!FullCardFields.isRequired(currentPaymentSystem, PaymentCardField.EXPIRY_MONTH) ||
                        data.expMonth.isNotEmpty()) &&
                  (!FullCardFields.isRequired(currentPaymentSystem, PaymentCardField.EXPIRY_YEAR) ||
                        data.expYear.isNotEmpty()) &&
                  (!FullCardFields.isRequired(currentPaymentSystem, PaymentCardField.CVV) ||
                        data.cvv.isNotEmpty()) &&
                  (!FullCardFields.isRequired(currentPaymentSystem, PaymentCardField.HOLDER_NAME) ||
                        data.holder.isNotEmpty()) &&
                  data.sum.isNotEmpty()
      }


      /**
       * Shows progress, runs the initial transfer step under ioDispatcher, and routes the result
       * or the exception. invokeOnCompletion hides progress once the coroutine ends, on either
       * branch. If scope is null nothing is launched, and neither progress call happens.
       */
      private fun transferMoney(paymentCardData: PaymentCardData) {
            scope?.launch {
                  view.showProgress()
                  runCatching {
                        withContext(ioDispatcher) {
                              courierCalneVoInitialStepUseCase.execute(walletId, paymentCardData)
                        }
                  }
                        .onSuccess {
                              analyticsSection.logInfo("courier_replenish_wallet_fondy_complete")
                              handleTransferResult(it)
                        }
                        .onFailure {
                              // The failure is logged to analytics first, then turned into a
                              // screen message or navigation by handleException.
                              reportFondyError(it)
                              handleException(it)
                        }
            }?.invokeOnCompletion {
                  view.hideProgress()
            }
      }

      /**
       * Sends the error event with the sub code as error_type when the throwable is a
       * SubCodeException with a non-null subCode; otherwise it logs the bare event name.
       */
      private fun reportFondyError(it: Throwable) {
            val subCode = (it as? SubCodeException)?.subCode
            if (subCode != null) {
                  analyticsSection.trackEventWithParams(
                        "courier_replenish_wallet_fondy_error",
                        mapOf("error_type" to subCode)
                  )
            } else {
                  analyticsSection.logInfo("courier_replenish_wallet_fondy_error")
            }
      }

      /**
       * Success navigates with the returned sum, the 3-D Secure status starts the redirect, and
       * FAILED or any other status shows PAYMENT_ERROR.
       */
      private fun handleTransferResult(res: FondyCalneVoResult) {
            when (res.status) {
                  TransferMoneyStatus.TRANSFER_MONEY_SUCCESS -> onTransferCompleted(res.sum)
                  TransferMoneyStatus.TRANSFER_MONEY_D3SECURE_PROCESSING -> handle3dsRedirect(res)
                  TransferMoneyStatus.FAILED -> view.showErrorMessage(PAYMENT_ERROR, RED)
                  else -> view.showErrorMessage(PAYMENT_ERROR, RED)
            }
      }

      /**
       * Nothing happens when acsUrl is null, so the user sees neither a form nor an error for that
       * result. The redirect handler is registered through onCurrencySelected before showReceipt
       * loads the ACS URL with the form body built by ThreeDsHelper. An exception from these view
       * calls shows its localized message, or GENERAL_ERROR if it has none.
       */
      private fun handle3dsRedirect(res: FondyCalneVoResult) {
            res.acsUrl?.let { url ->
                  try {
                        view.showRetry()
                        view.onCurrencySelected(
                              createRedirectHandler(
                                    res.tempUrl,
                                    res.sum
                              )
                        )
                        view.showReceipt(
                              url,
                              ThreeDsHelper.buildPaymentFormBody(res)
                        )
                  } catch (e: Exception) {
                        e.localizedMessage?.let {
                              view.showPaymentOption(it, ColoredDialogFragment.ColorSchema.RED)
                        } ?: view.showErrorMessage(
                              StringResources.GENERAL_ERROR,
                              ColoredDialogFragment.ColorSchema.RED
                        )
                  }
            }
      }

      // Completes the 3-D Secure check once the loaded URL matches the return URL
      private fun createRedirectHandler(tempUrl: String?,
                                        amount: Double): (String) -> Unit {
            // The comparison ignores case; when tempUrl is null no URL matches, so the check never
            // completes.
            return { url ->
                  if (url.equals(tempUrl, true)) {
                        view.showEmptyState()
                        complete3dsCheck(tempUrl ?: "", amount)
                  }
            }
      }

      /**
       * Maps the 3-D Secure status: COMPLETED navigates with the amount captured when the redirect
       * began, FAILED and PROCESSING both close the router, and other statuses are ignored.
       */
      private fun complete(res: PaymentStatus, amount: Double) {
            when (res.status) {
                  PaymentStatus2.COMPLETED -> onTransferCompleted(amount)
                  PaymentStatus2.FAILED -> closeOnFailure()
                  PaymentStatus2.PROCESSING -> router?.close()
                  else -> Unit
            }
      }

      /**
       * Only sub code 4003 produces a message, EMPTY_BALANCE; any other or null sub code leaves
       * the screen without feedback.
       */
      private fun showErrorBySubCode(subCode: Int?) {
            if (subCode == 4003) {
                  view.showErrorMessage(EMPTY_BALANCE, RED)
            }
      }

      /**
       * Shared by the transfer and the 3-D Secure status paths. The first four exception types are
       * handled only through their sub code, the next three through fixed actions, and everything
       * else falls through to showExceptionError.
       */
      private fun handleException(t: Throwable) {
            if (t is LoadException ||
                  t is GenericException ||
                  t is DeclinedException ||
                  t is KnobException
            ) {
                  val subCode = t.subCode
                  showErrorBySubCode(subCode)
            } else if (t is DiscountException) {
                  showBalanceRangeError()
            } else if (t is InvoiceException) {
                  view.showSuccess()
            } else if (t is ProcessingException) {
                  router?.showProgress()
            } else {
                  showExceptionError(t)
            }
      }


      /**
       * Reads the limits from the same cache as checkAmountAndData; if either bound is missing it
       * falls back to PAYMENT_ERROR.
       */
      private fun showBalanceRangeError() {
            val cacheData = getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()
            val card = cacheData?.card
            val maxBalance = card?.settings?.amountMax
            val minBalance = card?.settings?.amountMin
            if (maxBalance != null && minBalance != null) {
                  view.showCardForm(
                        maxBalance.formatByPolicy(),
                        minBalance.formatByPolicy(),
                        currencyCode, RED
                  )
            } else {
                  view.showErrorMessage(PAYMENT_ERROR, RED)
            }
      }

      /**
       * The first matching branch wins, so if one of these types extends another, the earlier
       * branch decides the message. EngineException and ServiceException share SERVICE_ERROR, and
       * any unmatched error shows PAYMENT_ERROR.
       */
      private fun showExceptionError(error: Throwable) {
            val messageResId = when (error) {
                  is KitException -> OPERATION_ERROR
                  is ReverseException -> REVERSE_ERROR
                  is FirmwareException -> INTERNAL_ERROR
                  is PaymentTimeoutException -> TIMEOUT
                  is NameException -> REQUEST_REJECTED
                  is EngineException,
                  is ServiceException -> StringResources.SERVICE_ERROR
                  is MarkerException -> LIMIT_EXCEEDED
                  is BookingException -> IVALID_DATE_VALUE
                  is InvalidDateException -> INVALID_DATE
                  is CardRejectedException -> CARD_REJECTED
                  is EmployeeException -> CARD_ERROR
                  is DeliveryException -> INVALID_CVV
                  is FeedException -> PROCESSING_ERROR
                  is VerificationException -> VERIFY_FAILED
                  else -> PAYMENT_ERROR
            }

            view.showErrorMessage(messageResId, RED)
      }

      private fun closeOnFailure() {
            router?.close()
      }

      /**
       * toInt truncates toward zero, so an amount of 150.75 is passed as 150.
       */
      private fun onTransferCompleted(amount: Double) {
            router?.showMessage(walletId, amount.toInt())
      }

      /**
       * The wallet id for the status request is parsed from the return URL by ThreeDsHelper and
       * shadows the walletId field, which is not used here. Progress is shown inside runCatching
       * and hidden in both outcome branches before the result or error is handled.
       */
      private fun complete3dsCheck(returnUrl: String, amount: Double) {
            val walletId = ThreeDsHelper.extractWalletId(returnUrl)
            scope?.launch {
                  runCatching {
                        view.showProgress()
                        withContext(ioDispatcher) {
                              completePayment3dsCheckUseCase
                                    .fetchPaymentStatus(walletId)
                        }
                  }.onSuccess {
                        view.hideProgress()
                        complete(it, amount)
                  }.onFailure {
                        view.hideProgress()
                        handleException(it)
                  }
            }
      }

      /**
       * Must be called before the view is taken and before any validation. If either argument is
       * null the router is closed and both fields stay uninitialized, so later reads of them would
       * throw.
       */
      fun setWalletAndPaymentSystem(walletId: String?,
                                    paymentSystem: PaymentProvider.RequiredFields?) {
            if (walletId == null || paymentSystem == null) {
                  router?.close()
                  return
            }
            this.walletId = walletId
            this.paymentSystem = paymentSystem
      }

      /**
       * errorRes holds a string resource id and is null only for a valid result.
       */
      data class DataValidationResult(val isDataValid: Boolean, @StringRes val errorRes: Int?)
}
