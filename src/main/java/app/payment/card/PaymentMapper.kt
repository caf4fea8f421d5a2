/*
 * Converts between the driver gateway's REST DTOs and the app's domain payment types, in both
 * directions. Response mappers fill a missing string with an empty one, a missing amount with zero
 * and a missing timestamp with 0 ms. The exception is mapPayoneerBanks, which drops incomplete
 * entries instead. Request builders copy domain input into request DTOs, and some of them rescale
 * amounts. Private helpers build the nested parts: a Google Pay request runs from
 * toGooglePayPlaceRequest through mapGooglePaymentData and mapGooglePaymentMethod down to
 * mapGoogleBillingAddress, and the pending-payments response is split through mapPendingPayments
 * into mapPendingReplenishment and mapStuckWithdrawal. The object holds no fields, so calls need
 * no order; only the provider conversions throw, with IllegalArgumentException.
 */
package app.payment.card

import app.domain.PaymentMethod
import app.domain.PaymentProvider
import app.money.MoneyAmount
import app.numeric.isTrue
import app.numeric.millisToSecondsLong
import app.numeric.multiplyBy100
import app.numeric.secondsToMillis
import app.payment4.BankInfo
import app.payment4.BindCardPaymeResult
import app.payment4.BindPayoneerPayeeData
import app.payment4.CardBindingVerification
import app.payment4.FondyCalneVoResult
import app.payment4.PashaPayM10PaymentData
import app.payment4.PaymentCardData
import app.payment4.PaymentCardStatusResult
import app.payment4.PaymentData
import app.payment4.PaymentFailed
import app.payment4.PaymentFailedReason
import app.payment4.PaymentStatus
import app.payment4.PaymentStatus2
import app.payment4.PayoneerPaymentData
import app.payment4.PendingPayments
import app.payment4.PendingReplenishmentPayments
import app.payment4.RechargeCardPaymentForAccumulatedWithdraw
import app.payment4.ReplenishmentPaymentMethods
import app.payment4.PaymentProvider as ReplenishmentProvider
import app.payment4.PaymentProvider.Acquirer
import app.payment4.PaymentProvider.RequiredFields
import app.payment4.TransferMoneyStatus
import app.common.StringUtils2
import app.whome.TaxIdentificationStatus
import payment.googlepay.GooglePayRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMePaymentProviderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGoogleInfo
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePaymentDataDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePaymentMethodData
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGoogleTokenizationData
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulation
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPendingPaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsStuckWithdrawalPaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsBindCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.UrlDto
import unnamed.CancellationReason
import unnamed.OrderCancellation
import unnamed.WalletInfo
import java.math.BigDecimal
import java.util.Date

/**
 * A singleton with no fields; each function builds its result only from its arguments and the
 * helpers it calls.
 */
object PaymentMapper {

/**
 * A missing cardId becomes an empty string, so callers get a non-null id and must treat "" as no
 * card.
 */
internal fun mapVerificationBindingCard(
  response: EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto,
) = CardBindingVerification(
  cardId = response.cardId.orEmpty(),
)

/**
 * The amount comes from the caller's sum, not from the response.
 */
internal fun mapChargePayment3DSecuredResult(
  response: EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto,
  sum: Double,
) = FondyCalneVoResult(
  sum = sum,
  status = TransferMoneyStatus.findByStatus(response.status.orEmpty()),
  pareq = response.pareq,
  md = response.md,
  acsUrl = response.acsUrl,
  tempUrl = response.tempUrl,
  errorCode = response.errorCode,
)

/**
 * A single-field copy; isUsed is passed through unchanged, with no default applied.
 */
internal fun mapPaymentCardStatus(
  response: EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto,
) = PaymentCardStatusResult(
  isUsed = response.isUsed,
)

/**
 * A missing status is passed to PaymentStatus2.findByStatus as an empty string; how that lookup
 * treats an unknown or empty value is decided there.
 */
internal fun mapRechargeWalletResult(
  response: EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto,
) = PaymentStatus(
  status = PaymentStatus2.findByStatus(response.status.orEmpty()),
)

/**
 * Both lists go through the private extension helpers below, so a null list in the response
 * becomes an empty list rather than null.
 */
internal fun mapPendingPaymentsV2(
  response: EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto,
): PendingPayments {
  return PendingPayments(
    manualWithdrawAccumulations = response.manualWithdrawAccumulations.mapManualWithdrawAccumulations(),
    pendingPayments = response.pendingPayments.mapPendingPayments(),
  )
}

internal fun mapPendingReplenishmentList(
  response: EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto,
): PendingReplenishmentPayments {
  // Amounts go through BigDecimal(it.toString()) so the decimal text of the number is kept: 0.1
  // becomes exactly 0.1, where BigDecimal(0.1) would carry the double's long binary expansion. A
  // missing amount becomes zero, missing times become 0 through the elvis, and a null items list
  // gives an empty list.
  val items = response.items?.map { item ->
    PendingReplenishmentPayments.Item(
      amount = PendingReplenishmentPayments.Item.Amount(
        amount = MoneyAmount(item.amount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
        currencyCode = item.amount?.currencyCode.orEmpty(),
      ),
      createdAtMillis = item.createdAt?.secondsToMillis() ?: 0L,
      nextRetryAtMillis = item.nextRetryAt?.secondsToMillis() ?: 0L,
    )
  } ?: emptyList()

  return PendingReplenishmentPayments(
    items = items,
  )
}

/**
 * Each method is built only when its part of the response is non-null, so card or googlePay can be
 * null. A missing min or max becomes zero, which leaves a range such as 0 to 0. A provider that
 * the conversion helpers reject throws IllegalArgumentException out of this call, and Google Pay
 * also rejects PAYME and KAPITAL_BANK.
 */
internal fun mapReplenishmentPaymentMethod(
  response: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto,
) = ReplenishmentPaymentMethods(
  card = response.card?.let { card ->
    ReplenishmentPaymentMethods.ReplenishmentMethod.Card(
      paymentSystem = PaymentProvider.fromValue(card.paymentProvider?.value).toReplenishmentProvider(),
      settings = ReplenishmentPaymentMethods.Settings(
        amountMin = MoneyAmount(card.settings?.amountMin?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
        amountMax = MoneyAmount(card.settings?.amountMax?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
      ),
    )
  },
  googlePay = response.googlePay?.let { googlePay ->
    ReplenishmentPaymentMethods.ReplenishmentMethod.GooglePay(
      paymentSystem = PaymentProvider.fromValue(googlePay.paymentProvider?.value).toGooglePayProvider(),
      settings = ReplenishmentPaymentMethods.Settings(
        amountMin = MoneyAmount(googlePay.settings?.amountMin?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
        amountMax = MoneyAmount(googlePay.settings?.amountMax?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
      ),
    )
  },
)

/**
 * Built like mapPendingReplenishment, with the same zero and empty-string defaults, but a stuck
 * withdrawal carries no next retry time.
 */
private fun mapStuckWithdrawal(
  item: EvrivelDriverGatewayDtoPaymentsStuckWithdrawalPaymentDto,
) = PendingPayments.PendingPayment.StuckWithdrawal(
  createdAtMillis = item.createdAt?.secondsToMillis() ?: 0L,
  amount = PendingPayments.Amount(
    amount = MoneyAmount(item.amount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
    currencyCode = item.amount?.currencyCode.orEmpty(),
  ),
)

/**
 * Returns null when PaymentProvider.fromValue yields null, so an unrecognised provider gives no
 * status here instead of the exception thrown by the replenishment mappers. isIdentified goes
 * through isTrue.
 */
internal fun mapDriverPaymentProvider(
  info: EvrivelDriverGatewayDriverMePaymentProviderDto,
): TaxIdentificationStatus? {
  return PaymentProvider.fromValue(info.paymentProvider?.value)
    ?.let { TaxIdentificationStatus(paymentProvider = it, isIdentified = info.isIdentified.isTrue()) }
}

/**
 * Every field is read through the same safe-call chain, so a request without paymentMethodData,
 * info or billingAddress still yields an address object, with all fields null.
 */
private fun mapGoogleBillingAddress(
  request: GooglePayRequest,
): EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress = EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress(
  phoneNumber = request.paymentMethodData?.info?.billingAddress?.phoneNumber,
  address1 = request.paymentMethodData?.info?.billingAddress?.address1,
  address2 = request.paymentMethodData?.info?.billingAddress?.address2,
  address3 = request.paymentMethodData?.info?.billingAddress?.address3,
  sortingCode = request.paymentMethodData?.info?.billingAddress?.sortingCode,
  countryCode = request.paymentMethodData?.info?.billingAddress?.countryCode,
  postalCode = request.paymentMethodData?.info?.billingAddress?.postalCode,
  name = request.paymentMethodData?.info?.billingAddress?.name,
  locality = request.paymentMethodData?.info?.billingAddress?.locality,
  administrativeArea = request.paymentMethodData?.info?.billingAddress?.administrativeArea,
)

/**
 * A null receiver returns an empty list at once. Each entry keeps its own card hash and truncated
 * PAN, and the currency comes from the DTO's currency field, not from a nested amount object.
 */
private fun List<EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulation>?.mapManualWithdrawAccumulations(): List<PendingPayments.ManualWithdrawAccumulation> {
  val manualWithdrawAccumulations = this ?: return emptyList()
  return manualWithdrawAccumulations.map { item ->
    PendingPayments.ManualWithdrawAccumulation(
      cardHash = item.cardHash.orEmpty(),
      panTruncated = item.panTruncated.orEmpty(),
      amount = MoneyAmount(item.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
      currencyCode = item.currency.orEmpty(),
    )
  }
}

/**
 * The card number is sent exactly as given, with no trimming or formatting.
 */
internal fun toPaymentCardStatusRequest(
  cardNumber: String,
) = EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto(
  cardNumber = cardNumber,
)

/**
 * paymentMethodData is always a non-null object, even when the request has no payment method data.
 */
private fun mapGooglePaymentData(
  request: GooglePayRequest,
) = EvrivelDriverGatewayDtoPaymentsGooglePaymentDataDto(
  apiVersionMinor = request.apiVersionMinor,
  apiVersion = request.apiVersion,
  email = request.email,
  paymentMethodData = mapGooglePaymentMethod(request),
)

/**
 * There is no else branch, so this when expression compiles only while its branches cover every
 * CancellationReason value; a new reason added there must be mapped here as well.
 */
internal fun fromDto(dto: OrderCancellation) = PaymentFailed(
  reason = when (dto.reason) {
    CancellationReason.PAYMENT_FAILED_REASON_LIMIT_REACHED ->
      PaymentFailedReason.PAYMENT_FAILED_REASON_LIMIT_REACHED
    CancellationReason.PAYMENT_FAILED_REASON_TIN_ABSENT ->
      PaymentFailedReason.PAYMENT_FAILED_REASON_TIN_ABSENT
    // The domain constant drops ALREADY from the name, but it is the same case.
    CancellationReason.PAYMENT_FAILED_REASON_CARD_ALREADY_LINKED_TO_ANOTHER_TIN ->
      PaymentFailedReason.PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN
    CancellationReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
      PaymentFailedReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED
    // Both the explicit unspecified reason and the unrecognised wire value collapse to one
    // UNSPECIFIED result.
    CancellationReason.PAYMENT_FAILED_REASON_UNSPECIFIED,
    CancellationReason.UNRECOGNIZED,
    -> PaymentFailedReason.UNSPECIFIED
  },
  paymentSystemRegistrationUrl = dto.identificationUrl,
)

/**
 * The tokenization and info objects are always created, so they hold nulls rather than being null
 * when the request lacks those parts.
 */
private fun mapGooglePaymentMethod(
  request: GooglePayRequest,
) = EvrivelDriverGatewayDtoPaymentsGooglePaymentMethodData(
  description = request.paymentMethodData?.description,
  type = request.paymentMethodData?.type,
  tokenizationData = EvrivelDriverGatewayDtoPaymentsGoogleTokenizationData(
    type = request.paymentMethodData?.tokenizationData?.type,
    token = request.paymentMethodData?.tokenizationData?.token,
  ),
  info = EvrivelDriverGatewayDtoPaymentsGoogleInfo(
    cardNetwork = request.paymentMethodData?.info?.cardNetwork,
    cardDetails = request.paymentMethodData?.info?.cardDetails,
    billingAddress = mapGoogleBillingAddress(request),
  ),
)

/**
 * PAYME maps to RequiredFields.BasicCardFields instead of an Acquirer, and every other known
 * provider maps to its acquirer. A null receiver throws, and its message reads "payment provider -
 * null" because $this is null there.
 */
private fun PaymentProvider?.toReplenishmentProvider(): ReplenishmentProvider = when (this) {
  PaymentProvider.FONDY -> Acquirer.FondyAcquirer
  PaymentProvider.PAYME -> RequiredFields.BasicCardFields
  PaymentProvider.KAPITAL_BANK -> Acquirer.KapitalBankAcquirer
  PaymentProvider.UNLIMINT -> Acquirer.UnlimintAcquirer
  PaymentProvider.SOLIDGATE -> Acquirer.SolidgateAcquirer
  PaymentProvider.IPAY -> Acquirer.IPayAcquirer
  PaymentProvider.MONO -> Acquirer.MonoAcquirer
  null -> throw IllegalArgumentException("Cannot recognise payment provider - $this")
}

/**
 * Differs from toReplenishmentProvider in rejecting PAYME and KAPITAL_BANK. The return type is
 * inferred from the Acquirer branches, since the throwing branches return nothing.
 */
private fun PaymentProvider?.toGooglePayProvider() = when(this) {
  PaymentProvider.FONDY -> Acquirer.FondyAcquirer
  PaymentProvider.PAYME,
  PaymentProvider.KAPITAL_BANK,
  -> throw IllegalArgumentException("$this not allowed for Google Pay")
  PaymentProvider.UNLIMINT -> Acquirer.UnlimintAcquirer
  PaymentProvider.SOLIDGATE -> Acquirer.SolidgateAcquirer
  PaymentProvider.IPAY -> Acquirer.IPayAcquirer
  PaymentProvider.MONO -> Acquirer.MonoAcquirer
  null -> throw IllegalArgumentException("Cannot recognise payment provider - $this")
}

/**
 * Each item adds at most one entry. If both parts are set, pendingReplenishment wins, and an item
 * with neither part is dropped. For example, the items [replenishment only, both parts, neither
 * part] give two PendingReplenishment entries.
 */
private fun List<EvrivelDriverGatewayDtoPaymentsPendingPaymentDto>?.mapPendingPayments(): List<PendingPayments.PendingPayment> {
  val list = mutableListOf<PendingPayments.PendingPayment>()
  // A null receiver returns the still-empty list at once.
  val pendingPayments = this ?: return list
  pendingPayments.forEach { item ->
    val pendingReplenishment = item.pendingReplenishment
    if (pendingReplenishment != null) {
      list.add(mapPendingReplenishment(pendingReplenishment))
      return@forEach
    }
    val stuckWithdrawal = item.stuckWithdrawal
    if (stuckWithdrawal != null) {
      list.add(mapStuckWithdrawal(stuckWithdrawal))
      return@forEach
    }
  }
  return list
}

/**
 * Uses the same defaults as the other mappers: zero amount, empty currency, and 0 for either time
 * when it is missing.
 */
private fun mapPendingReplenishment(
  item: EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto,
) = PendingPayments.PendingPayment.PendingReplenishment(
  createdAtMillis = item.createdAt?.secondsToMillis() ?: 0L,
  amount = PendingPayments.Amount(
    amount = MoneyAmount(item.amount?.amount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO),
    currencyCode = item.amount?.currencyCode.orEmpty(),
  ),
  nextRetryAtMillis = item.nextRetryAt?.secondsToMillis() ?: 0L,
)

/**
 * Only walletId is carried over from the wallet info.
 */
internal fun mapResponseDto(dto: WalletInfo) = RechargeCardPaymentForAccumulatedWithdraw(
  walletId = dto.walletId,
)

/**
 * The when covers the three PaymentMethod values one to one. paymentCardId is forwarded even when
 * it is null, for example when paying from the wallet.
 */
internal fun toWithdrawPaymentMethodRequest(
  paymentMethod: PaymentMethod,
  regionId: Int,
  paymentCardId: String?,
) = EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto(
  regionId = regionId,
  paymentMethod = when (paymentMethod) {
    PaymentMethod.WALLET -> EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto.PaymentMethod.WALLET
    PaymentMethod.PAYMENT_CARD -> EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto.PaymentMethod.PAYMENT_CARD
    PaymentMethod.PASHA_PAY -> EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto.PaymentMethod.PASHA_PAY
  },
  paymentCardId = paymentCardId,
)

/**
 * The amount is sent as a double in major units, not cents. The CVV goes through
 * StringUtils2.formatCvv before sending, and no payment system is named.
 */
internal fun toChargePaymentCardCommand(
  request: PaymentCardData,
  currencyCode: String,
) = EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto(
  amount = request.amount.toDouble(),
  currency = currencyCode,
  number = request.cardNumber,
  cvv = StringUtils2.formatCvv(request.cvv),
  expiryYear = request.expiryYear,
  expiryMonth = request.expiryMonth,
  holder = request.holderName,
)

/**
 * Unlike toGooglePayProvider, this builder does not throw for KAPITAL_BANK or PAYME. It sends them
 * as UNKNOWN_DEFAULT_OPEN_API, and the gateway decides how to handle that.
 */
internal fun toGooglePayPlaceRequest(
  id: String,
  regionId: Int,
  provider: PaymentProvider,
  request: GooglePayRequest,
) = EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto(
  id = id,
  regionId = regionId,
  paymentProvider = when (provider) {
    PaymentProvider.FONDY -> EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto.PaymentProvider.FONDY
    PaymentProvider.UNLIMINT -> EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto.PaymentProvider.UNLIMINT
    PaymentProvider.SOLIDGATE -> EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto.PaymentProvider.SOLIDGATE
    PaymentProvider.IPAY -> EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto.PaymentProvider.IPAY
    PaymentProvider.MONO -> EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto.PaymentProvider.MONO
    PaymentProvider.KAPITAL_BANK,
    PaymentProvider.PAYME,
    -> EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto.PaymentProvider.UNKNOWN_DEFAULT_OPEN_API
  },
  paymentData = mapGooglePaymentData(request),
)

/**
 * multiplyBy100 rescales the amount, and toLong then drops any fraction that is left, so a scaled
 * value of 1234.5 is sent as 1234.
 */
internal fun toManualWithdrawAccumulationsRequest(amount: MoneyAmount) = EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto(
  amountCent = amount.value.multiplyBy100().toLong(),
)

/**
 * The date of birth goes through millisToSecondsLong because the request field is in seconds, and
 * the bank code and name are taken from the nested bankInfo.
 */
internal fun toPayoneerRegistration(payeeData: BindPayoneerPayeeData) = EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto(
  firstName = payeeData.firstName,
  lastName = payeeData.lastName,
  regionId = payeeData.regionId,
  phone = payeeData.phone,
  dateOfBirthSec = payeeData.dateOfBirthMillis.millisToSecondsLong(),
  bankCode = payeeData.bankInfo.code,
  bankName = payeeData.bankInfo.name,
  iban = payeeData.iban,
)

/**
 * Like the card charge, the amount is sent as a double in major units. The taxpayer number goes
 * out in the inn field, and the payment id is forwarded unchanged.
 */
internal fun toActivecardTransferCommand(
  paymentData: PaymentData,
  currencyCode: String,
)  = EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto(
  id = paymentData.id,
  amount = paymentData.amount.toDouble(),
  currency = currencyCode,
  iban = paymentData.iban,
  inn = paymentData.tin,
  firstAndLastName = paymentData.accountHolderName,
)

/**
 * Unlike the Activecard transfer, the currency comes from the payment data itself and not from a
 * separate argument.
 */
internal fun toPashaPayTransferCommand(paymentData: PashaPayM10PaymentData) = EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto(
  regionId = paymentData.regionId,
  amount = paymentData.amount.toDouble(),
  currency = paymentData.currency,
)

/**
 * The amount is expected to be in cents already and is only converted with toLong, with no
 * scaling.
 */
internal fun toPayoneerCardTransfer(paymentData: PayoneerPaymentData) = EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto(
  regionId = paymentData.regionId,
  amountCent = paymentData.amountCent.toLong(),
  currency = paymentData.currencyCode,
)

/**
 * Only the PAN, the expiry and the region are sent; the CVV and holder name in PaymentCardData are
 * not used.
 */
internal fun toBindCardToPaymeRequest(
  request: PaymentCardData,
  regionId: Int,
) = EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto(
  pan = request.cardNumber,
  regionId = regionId,
  expYear = request.expiryYear,
  expMonth = request.expiryMonth,
)

/**
 * The amount must already be in cents; toLong drops any fractional
 * cents.
 */
internal fun toReplenishWalletWithPayme(
  paymentId: String,
  cardId: String,
  regionId: Int,
  amountInCents: BigDecimal,
) = EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto(
  paymentId = paymentId,
  cardId = cardId,
  regionId = regionId,
  amountCent = amountInCents.toLong(),
)

/**
 * Builds the resend request from the paymentId alone.
 */
internal fun toResendVerificationCodeRequest(paymentId: String) = EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto(
  paymentId = paymentId,
)

/**
 * Pairs the paymentId with the code the user entered; both strings are forwarded unchanged.
 */
internal fun toVerificationBindingCardRequest(
  paymentId: String,
  verificationCode: String,
) = EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto(
  paymentId = paymentId,
  verificationCode = verificationCode,
)

/**
 * Returns the url field exactly as the DTO holds it, with no default applied.
 */
internal fun mapUrl(response: UrlDto) = response.url

/**
 * Unlike the other mappers, a bank without a code or a name is skipped, not defaulted. The
 * return@mapNotNull inside the constructor arguments drops that entry, so the items [(code A, name
 * B), (no code, name C)] give one BankInfo. A null items list gives an empty list.
 */
internal fun mapPayoneerBanks(response: EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto): List<BankInfo> {
  return response.items?.mapNotNull { item ->
    BankInfo(
      code = item.code ?: return@mapNotNull null,
      name = item.name ?: return@mapNotNull null,
    )
  } ?: emptyList()
}

/**
 * A missing expireAt gives Date(0), the epoch, so expiredAt is never null. A missing paymentId
 * becomes an empty string.
 */
internal fun mapBindCardToPayme(response: EvrivelDriverGatewayPaymentsBindCardToPaymeDto): BindCardPaymeResult {
  return BindCardPaymeResult(
    paymentId = response.paymentId.orEmpty(),
    expiredAt = Date(response.expireAt?.secondsToMillis() ?: 0L),
  )
}
}
