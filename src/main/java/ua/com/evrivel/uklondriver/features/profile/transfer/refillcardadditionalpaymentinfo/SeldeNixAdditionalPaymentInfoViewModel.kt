/*
 * Drives a screen that gathers the extra details a card refill needs (holder name, IBAN, tax
 * number) and then submits the refill. setData must run first: it stores the wallet, sum, masked
 * card number and card id, or emits Finish if any is missing, and then loads the payment
 * requirements and profile tax data into additionalPaymentInfo. Each input handler edits that
 * private working copy, revalidates it and copies it into state, which the UI observes.
 * updateDetails only opens a confirmation dialog. Approving it may first save the TIN to the
 * profile, then calls the refill use case and ends with a SeldeNix event or an error shown through
 * dialogState.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import androidx.lifecycle.viewModelScope
import app.resource.emitWhenCollected
import base.BaseViewModel
import app.common.TaxIdUtils
import common.removeSpaces
import app.driver2.DriverApi
import app.errors.CardException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.money.MoneyAmount
import numeric.isTrue
import app.payment4.AdditionalPaymentsInfo
import app.payment4.PaymentData
import app.platform.TrackingService
import app.whome.ProfileInfo
import app.payment3.SeldeNixUseCase
import seldenix.SeldeNixViewState
import app.resource.throttleFirst
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.info.InfoPresenter
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetAdditionalPaymentsInfoUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.util.UuidGenerator
import java.math.BigDecimal

/**
 * The profile is not kept in a field. Each helper below calls getProfileInfo again, so one load
 * makes several profile calls.
 */
internal class SeldeNixAdditionalPaymentInfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getAdditionalPaymentsInfoUseCase: GetAdditionalPaymentsInfoUseCase,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val seldeNixUseCase: SeldeNixUseCase,
    private val analyticsSection: TrackingService,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val getPaymentSettingsUseCase: DriverConfigurationUseCase
) : BaseViewModel() {

  companion object {
    /*
     * Начальное состояние экрана до загрузки данных.
     */
    private val EMPTY_STATE = SeldeNixViewState(
      isAccountHolderNameRequired = false,
      accountHolderName = "",
      isIbanRequired = false,
      ibanPrefix = "",
      iban = "",
      isNeedShowTin = false,
      tin = "",
      isTransferButtonEnabled = false,
      isNeedShowPassport = false,
      passportNumber = "",
      isIbanWrong = false,
      isTinWrong = false,
      wrongDataRes = listOf(),
      isTinSet = false,
      isTinAgreementChecked = null,
      dialogState = null
    )
  }

  /**
   * One-shot signals sent through events, separate from the persistent screen state.
   */
  sealed class Event {
    data object Finish : Event()
    class ShowInfo(val type: InfoPresenter.InfoType) : Event()

    /**
     * @param cardNumber Номер банковской карты для пополнения в маскированном виде
     * @param withdrawType тип пополнения. см. [WithdrawType]
     */
    class SeldeNix(val cardNumber: String, val withdrawType: WithdrawType) : Event()
  }

  private val _isLoading = MutableStateFlow(false)
  val isLoading: StateFlow<Boolean> = _isLoading

  /**
   * With the default MutableSharedFlow settings (no replay, no buffer), emit drops an event when
   * no collector is active.
   */
  private val _events = MutableSharedFlow<Event>()
  val events: SharedFlow<Event> = _events

  private val _state = MutableStateFlow(EMPTY_STATE)
  val state: StateFlow<SeldeNixViewState> = _state

  /**
   * The four lateinit fields are set only by setData. Anything that reads them earlier, such as
   * updateDetails or approve, throws UninitializedPropertyAccessException.
   */
  private lateinit var walletId: String

  private lateinit var sum: BigDecimal

  private lateinit var panTruncated: String

  private lateinit var cardId: String

  /**
   * Working copy of the form. It is assigned on load (EMPTY_STATE on failure), edited by every
   * handler and copied wholesale into _state. Input handlers that run before the load finishes
   * read it uninitialized.
   */
  private lateinit var additionalPaymentInfo: SeldeNixViewState

  /**
   * Empty fields are sent as null. The IBAN loses its spaces, so "UA12 3456" is sent as
   * "UA123456". Each call generates a new UUID, so every approve sends a new request id.
   */
  private fun buildRefillRequest(): PaymentData {
    return PaymentData(
      id = UuidGenerator.generateUuid(),
      amount = sum.toDouble(),
      accountHolderName = additionalPaymentInfo.accountHolderName.takeIf { it.isNotEmpty() },
      iban = additionalPaymentInfo.iban.removeSpaces().takeIf { it.isNotEmpty() },
      tin = additionalPaymentInfo.tin.takeIf { it.isNotEmpty() }
    )
  }

  /**
   * Returns true only if every check passes. When the TIN is shown it must be non-empty and not
   * flagged wrong. The agreement must be ticked when it applies. A required IBAN and a required
   * name must be non-empty. For example, a required but empty IBAN gives false even with a valid
   * TIN.
   */
  private suspend fun getIsTransferEnabled(
    isTinWrong: Boolean,
    isTinAgreementChecked: Boolean
  ): Boolean {
    if (additionalPaymentInfo.isNeedShowTin) {
      if (isTinWrong || additionalPaymentInfo.tin.isEmpty()) {
        return false
      }
    }

    if (isTinAgreementRequired() && !isTinAgreementChecked) {
      return false
    }

    if (additionalPaymentInfo.isIbanRequired && additionalPaymentInfo.iban.isEmpty()) {
      return false
    }

    if (additionalPaymentInfo.isAccountHolderNameRequired && additionalPaymentInfo.accountHolderName.isEmpty()) {
      return false
    }

    return true
  }

  /**
   * getPassportNumber and getTin branch on the same TaxIdentification subtype, so at most one
   * yields text and the other returns "".
   */
  private suspend fun getPassportNumber(): String {
    return when (val taxIdentification = profileInfoSection.getProfileInfo().taxIdentification) {
      is ProfileInfo.TaxIdentification.Passport -> taxIdentification.number.orEmpty()
      is ProfileInfo.TaxIdentification.TaxIdentificationNumber -> ""
    }
  }

  private suspend fun getTin(): String {
    return when (val taxIdentification = profileInfoSection.getProfileInfo().taxIdentification) {
      is ProfileInfo.TaxIdentification.Passport -> ""
      is ProfileInfo.TaxIdentification.TaxIdentificationNumber -> taxIdentification.tin
        ?: ""
    }
  }

  /**
   * A CardException is treated as a wrong IBAN: the field is flagged through the normal state path
   * and no dialog opens. Any other failure opens the general error dialog and leaves the form
   * fields as they are.
   */
  private suspend fun handleError(throwable: Throwable) {
    if (throwable is CardException) {
      additionalPaymentInfo = additionalPaymentInfo.copy(
        isIbanWrong = true,
        wrongDataRes = listOf(R.string.refill_card_error_wrong_iban)
      )

      updateStateFromInfo()
    } else {
      _state.update {
        return@update it.copy(dialogState = SeldeNixEffect.GeneralError)
      }
    }
  }

  /**
   * When the payment needs no TIN, both this and isNeedShowTin return false. Otherwise the
   * profile's identification subtype decides which one field is shown.
   */
  private suspend fun isNeedShowPassport(paymentInfo: AdditionalPaymentsInfo): Boolean {
    if (!paymentInfo.isTinRequired) {
      return false
    }

    val profileInfo = profileInfoSection.getProfileInfo()
    return profileInfo.taxIdentification is ProfileInfo.TaxIdentification.Passport
  }

  private suspend fun isNeedShowTin(paymentInfo: AdditionalPaymentsInfo): Boolean {
    if (!paymentInfo.isTinRequired) {
      return false
    }

    val profileInfo = profileInfoSection.getProfileInfo()
    return profileInfo.taxIdentification is ProfileInfo.TaxIdentification.TaxIdentificationNumber
  }

  /**
   * null means there is no agreement checkbox. Otherwise the box starts ticked only if the
   * profile's TIN-type identification already holds a non-null tin.
   */
  private suspend fun isTinAgreementChecked(): Boolean? {
    if (!isTinAgreementRequired()) {
      return null
    }

    val profileInfo = profileInfoSection.getProfileInfo(false)
    val identification = profileInfo.taxIdentification

    if (identification is ProfileInfo.TaxIdentification.TaxIdentificationNumber) {
      return identification.tin != null
    }

    return false
  }

  /**
   * The agreement applies only when the configuration asks for tax identification and the profile
   * holds a TIN rather than a passport.
   */
  private suspend fun isTinAgreementRequired(): Boolean {
    val config = getPaymentSettingsUseCase.getConfiguration()

    if (!config?.isTaxIdentificationRequired.isTrue()) {
      return false
    }

    val profileInfo = profileInfoSection.getProfileInfo()
    return profileInfo.taxIdentification is ProfileInfo.TaxIdentification.TaxIdentificationNumber
  }

  /**
   * False for passport profiles and for a null or empty tin. The value is captured at load and
   * later decides whether approve saves the TIN first.
   */
  private suspend fun isTinSet(): Boolean {
    val profileInfo = profileInfoSection.getProfileInfo()
    val identification = profileInfo.taxIdentification as? ProfileInfo.TaxIdentification.TaxIdentificationNumber

    return !identification?.tin.isNullOrEmpty()
  }

  /**
   * Initial button state only, since validateAdditionalPaymentData replaces it right after load.
   * Example: a name is present, there is no IBAN country and a TIN is required. Then the result is
   * true for a passport profile and false for a TIN profile.
   */
  private suspend fun isTransferEnabled(paymentInfo: AdditionalPaymentsInfo): Boolean {
    val accountHolderName = paymentInfo.accountHolderName
    if (accountHolderName.isNullOrEmpty()
      || paymentInfo.ibanCountryCode != null
    ) {
      return false
    } else if (!paymentInfo.isTinRequired) {
      return true
    } else {
      val profileInfo = profileInfoSection.getProfileInfo()
      return profileInfo.taxIdentification !is ProfileInfo.TaxIdentification.TaxIdentificationNumber
    }
  }

  private fun loadContent() {
    viewModelScope.launch {
      // The loading flag is cleared in invokeOnCompletion, so it resets after success, failure or
      // cancellation alike.
      _isLoading.update { true }

      runCatching {
        withContext(ioDispatcher) {
          getAdditionalPaymentInfoAsync().await()
        }
      }.onSuccess { paymentInfo ->
        additionalPaymentInfo = mapAdditionalPaymentInfo(paymentInfo)
        updateStateFromInfo()
        // Validation runs after the first state push and replaces isTransferButtonEnabled with the
        // result of getIsTransferEnabled.
        validateAdditionalPaymentData()
      }.onFailure {
        // Only dialogState of the visible state changes here. The working copy is reset so later
        // handlers do not hit an uninitialized field.
        additionalPaymentInfo = EMPTY_STATE
        _state.update {
          return@update it.copy(dialogState = SeldeNixEffect.GeneralError)
        }
      }
    }.invokeOnCompletion { _isLoading.update { false } }
  }

  /**
   * The IBAN always starts empty, while the holder name is prefilled from the payment info. A
   * non-null ibanCountryCode both marks the IBAN as required and supplies its name as the prefix.
   */
  private suspend fun mapAdditionalPaymentInfo(paymentInfo: AdditionalPaymentsInfo): SeldeNixViewState {
    val isNeedShowTin = isNeedShowTin(paymentInfo)
    val tin = getTin()
    val isTinSet = isTinSet()

    val isNeedShowPassport = isNeedShowPassport(paymentInfo)
    val passportNumber = getPassportNumber()
    val isTransferEnabled = isTransferEnabled(paymentInfo)
    val isTinAgreementChecked = isTinAgreementChecked()

    return SeldeNixViewState(
      isAccountHolderNameRequired = paymentInfo.accountHolderName != null,
      accountHolderName = paymentInfo.accountHolderName.orEmpty(),
      isIbanRequired = paymentInfo.ibanCountryCode != null,
      ibanPrefix = paymentInfo.ibanCountryCode?.name.orEmpty(),
      iban = "",
      isNeedShowTin = isNeedShowTin,
      tin = tin,
      isTinSet = isTinSet,
      isNeedShowPassport = isNeedShowPassport,
      passportNumber = passportNumber,
      isIbanWrong = false,
      isTinWrong = false,
      wrongDataRes = emptyList(),
      isTransferButtonEnabled = isTransferEnabled,
      isTinAgreementChecked = isTinAgreementChecked,
      dialogState = null
    )
  }

  private fun onSeldeNixApproveClicked() {
    viewModelScope.launch {
      _isLoading.update { true }

      var isTinUpdated = true

      // The TIN is saved to the profile before paying, but only when the agreement applies and the
      // profile had no TIN at load time. If saving fails, seldeNix is skipped and the general
      // error dialog is shown instead.
      if (isTinAgreementRequired() && !additionalPaymentInfo.isTinSet) {
        isTinUpdated = updateTin()
      }

      // When updateTin fails it has already set the error dialog, so the refill is simply not
      // sent.
      if (isTinUpdated) {
        seldeNix()
      }
    }.invokeOnCompletion { _isLoading.update { false } }
  }

  /**
   * On success it emits SeldeNix with the masked card number and a card withdraw type built from
   * cardId. The screen state is not touched.
   */
  private suspend fun seldeNix() {
    runCatching {
      withContext(ioDispatcher) {
        seldeNixUseCase.seldeNix(
          walletId = walletId,
          cardId = cardId,
          paymentData = buildRefillRequest()
        )
      }
    }.onSuccess {
      _events.emit(Event.SeldeNix(panTruncated, WithdrawType.CardWithdrawType(cardId)))
    }.onFailure { throwable ->
      handleError(throwable)
    }
  }

  /**
   * This analytics event is sent only when the TIN agreement applies.
   */
  private suspend fun trackAcceptTinSaving(isSuccess: Boolean) {
    if (isTinAgreementRequired()) {
      analyticsSection.trackEventWithParams(
        event = "accept_identification_code_saving",
        properties = mapOf(
          "tap_result" to isSuccess,
        )
      )
    }
  }

  private fun trackIbanSendButton() {
    analyticsSection.trackEventWithParams(
      event = "iban_send_button",
      properties = mapOf(
        "iban" to additionalPaymentInfo.isIbanRequired,
        "vat" to additionalPaymentInfo.isNeedShowTin
      )
    )
  }

  /**
   * Replaces the whole visible state, including dialogState, with the working copy. dialogState
   * stays null in the copy, so any dialog opened directly on _state is closed by the next call.
   * The CardException path in handleError is one such call.
   */
  private fun updateStateFromInfo() {
    _state.update { additionalPaymentInfo }
  }

  /**
   * Because onSuccess is inline, the return inside it exits updateTin with true. A failure falls
   * through to false after opening the error dialog.
   */
  private suspend fun updateTin(): Boolean {
    runCatching {
      withContext(ioDispatcher) {
        profileInfoSection.updateTaxIdentificationNumber(additionalPaymentInfo.tin)
      }
    }.onSuccess {
      trackAcceptTinSaving(true)
      return true
    }.onFailure { throwable ->
      trackAcceptTinSaving(false)

      _state.update {
        return@update it.copy(dialogState = SeldeNixEffect.GeneralError)
      }
    }

    return false
  }

  /**
   * The state is updated in two steps. First all error flags are cleared and the button state is
   * applied at once. Then the TIN error is stored inside the throttleFirst block. The IBAN error
   * is cleared here but set only by handleError.
   */
  private fun validateAdditionalPaymentData() {
    viewModelScope.launch {
      val data = additionalPaymentInfo
      // An empty TIN is not flagged as wrong, but getIsTransferEnabled still disables the button
      // for it. A non-empty TIN that fails TaxIdUtils.isValidTin is flagged and adds the tax-id
      // message.
      val isTinWrong = data.isNeedShowTin && data.tin.isNotEmpty() && !TaxIdUtils.isValidTin(data.tin)

      val wrongDataRes = mutableListOf<Int>()

      if (isTinWrong) {
        wrongDataRes.add(R.string.refill_card_error_wrong_tax_id)
      }

      val isTransferButtonEnabled = getIsTransferEnabled(
        isTinWrong = isTinWrong,
        isTinAgreementChecked = data.isTinAgreementChecked.isTrue()
      )

      additionalPaymentInfo = additionalPaymentInfo.copy(
        isIbanWrong = false,
        isTinWrong = false,
        wrongDataRes = listOf(),
        isTransferButtonEnabled = isTransferButtonEnabled
      )

      updateStateFromInfo()

      throttleFirst(viewModelScope) {
        additionalPaymentInfo = additionalPaymentInfo.copy(
          isTinWrong = isTinWrong,
          wrongDataRes = wrongDataRes
        )
        updateStateFromInfo()
      }
    }
  }

  fun onAccountHolderNameChanged(accountHolderName: String) {
    additionalPaymentInfo = additionalPaymentInfo.copy(accountHolderName = accountHolderName)
    validateAdditionalPaymentData()
  }

  fun onUiEvent(event: SeldeNixEvent) {
    when (event) {
      SeldeNixEvent.DialogClosed -> {
        _state.update {
          return@update it.copy(dialogState = null)
        }
      }

      SeldeNixEvent.SeldeNixApproveClicked -> {
        onSeldeNixApproveClicked()
      }
    }
  }

  fun onIbanChanged(ibanText: String) {
    // The IBAN is stored in upper case with its spaces kept until buildRefillRequest strips them.
    additionalPaymentInfo = additionalPaymentInfo.copy(iban = ibanText.uppercase())

    validateAdditionalPaymentData()
  }

  fun onInfoClicked() {
    analyticsSection.logInfo("iban_info_button")

    viewModelScope.launch {
      _events.emit(Event.ShowInfo(InfoPresenter.InfoType.TAX_IDENTIFICATION_NUMBER))
    }
  }

  fun onVatChanged(vatText: String) {
    // The vat text is the TIN field. It is stored as typed and checked only in
    // validateAdditionalPaymentData.
    additionalPaymentInfo = additionalPaymentInfo.copy(tin = vatText)
    validateAdditionalPaymentData()
  }

  /**
   * This only opens the confirmation dialog. The payment starts on SeldeNixApproveClicked.
   */
  fun updateDetails() {
    // Analytics records whether IBAN and TIN were required, not their values.
    trackIbanSendButton()
    val formattedSum = MoneyAmount(sum).formatByPolicy()
    val currencySymbol = getCurrencySymbolUseCase.getCurrencySymbol()

    _state.update {
      return@update it.copy(
        dialogState = SeldeNixEffect.SeldeNixRequest(
          sum = formattedSum,
          currencySymbol = currencySymbol,
          panTruncated = panTruncated
        )
      )
    }
  }

  fun setData(
    walletId: String?,
    sum: BigDecimal?,
    panTruncated: String?,
    cardId: String?,
  ) {
    // If any argument is null, the screen emits Finish instead of loading, so the !! below cannot
    // fail.
    if (isDataComplete(walletId, sum, panTruncated, cardId)) {
      this.walletId = walletId!!
      this.sum = sum!!
      this.panTruncated = panTruncated!!
      this.cardId = cardId!!
      loadContent()
    } else {
      viewModelScope.launch {
        _events.emitWhenCollected(Event.Finish)
      }
    }
  }

  /**
   * Declared on the caller's scope, so the async runs as a child of the withContext block in
   * ioDispatcher, and await rethrows its failure into runCatching.
   */
  private fun CoroutineScope.getAdditionalPaymentInfoAsync(): Deferred<AdditionalPaymentsInfo> {
    return async {
      getAdditionalPaymentsInfoUseCase.execute(walletId)
    }
  }

  private fun isDataComplete(
    walletId: String?,
    sum: BigDecimal?,
    panTruncated: String?,
    cardId: String?,
  ) = walletId != null && sum != null && panTruncated != null && cardId != null

  /**
   * Recomputes the button using the new tick and the stored isTinWrong. The throttled block in
   * validateAdditionalPaymentData may change isTinWrong later.
   */
  fun onTinAgreementChecked(isTinAgreementChecked: Boolean) {
    viewModelScope.launch {
      val isTransferEnabled = getIsTransferEnabled(
        isTinWrong = additionalPaymentInfo.isTinWrong,
        isTinAgreementChecked = isTinAgreementChecked
      )

      additionalPaymentInfo = additionalPaymentInfo.copy(
        isTransferButtonEnabled = isTransferEnabled,
        isTinAgreementChecked = isTinAgreementChecked
      )

      updateStateFromInfo()
    }
  }

  fun onBackPressed() {
    viewModelScope.launch {
      // The back press is logged only when the TIN agreement applies. Finish is emitted in every
      // case.
      if (isTinAgreementRequired()) {
        analyticsSection.logInfo("withdrawal_to_the_card_back")
      }

      _events.emit(Event.Finish)
    }
  }
}
