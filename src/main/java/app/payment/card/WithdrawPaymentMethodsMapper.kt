/*
 * Converts the driver gateway's withdraw-payment-methods response DTO into the domain
 * WithdrawPaymentMethods model. The public map sends each section of the response to its own
 * private helper: wallet, card config, PashaPay, Payoneer and individual entrepreneur. Those
 * helpers pass nested info and settings on to smaller helpers. An absent optional section becomes
 * null, but the card config is always built. Nullable flags fall back to false, counts to 0,
 * amounts to zero and card, wallet and Payoneer info strings to empty, so downstream code mostly
 * sees concrete values.
 */
package app.payment.card

import app.domain.CountryCode
import app.money.MoneyAmount
import app.numeric.isTrue
import app.payment4.WithdrawPaymentMethods
import app.payment4.WithdrawPaymentMethods.PashaPayM10
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig.PaymentCard
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig.PaymentCard.PaymentCardInfo
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig.PaymentCard.PaymentCardSettings
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig.PaymentCardConfigSettings
import app.payment4.WithdrawPaymentMethods.Payoneer
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerStatus.Approved
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerStatus.Created
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerStatus.Declined
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerAccount
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerAccount.PayoneerAccountInfo
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerAccount.PayoneerAccountSettings
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerSettings
import app.payment4.WithdrawPaymentMethods.PrivateEntrepreneur
import app.payment4.WithdrawPaymentMethods.PrivateEntrepreneur.Info as PrivateEntrepreneurInfo
import app.payment4.WithdrawPaymentMethods.Wallet
import app.payment4.WithdrawPaymentMethods.Settings as WithdrawSettings
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPashaPayV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPayoneerDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawToCardIndividualSettingsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawToCardSettingsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawWalletV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerAccountDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerAccountSettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerSettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentIndividualEntrepreneurDto

class WithdrawPaymentMethodsMapper {

    /**
     * Each section is mapped on its own. Payoneer is null-guarded here with let, while the other
     * helpers take a nullable DTO and handle null themselves.
     */
    fun map(withdrawPaymentMethodsResponse: EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto) =
        WithdrawPaymentMethods(
            wallet = mapWallet(withdrawPaymentMethodsResponse.wallet),
            paymentCardConfig = mapPaymentCards(withdrawPaymentMethodsResponse.paymentCard),
            pashaPayM10 = mapPashaPay(withdrawPaymentMethodsResponse.pashaPay),
            payoneer = withdrawPaymentMethodsResponse.payoneer?.let { mapPayoneer(it) },
            privateEntrepreneur = mapIndividualEntrepreneur(withdrawPaymentMethodsResponse.individualEntrepreneur)
        )

    /**
     * A null DTO yields null. A present DTO with null info still yields a PashaPayM10, with a null
     * phone.
     */
    private fun mapPashaPay(
        pashaPay: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayV2Dto?
    ): PashaPayM10? = pashaPay?.let { dto ->
        PashaPayM10(
            phone = dto.info?.phone,
            settings = mapPaymentSettings(dto.settings)
        )
    }

    /**
     * Info and settings are mapped only when present, so a card entry with neither still appears
     * in the list with both fields null.
     */
    private fun mapPaymentCard(
        card: EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardDto
    ): PaymentCard = PaymentCard(
        info = card.info?.let { mapPaymentCardInfo(it) },
        settings = card.settings?.let { mapToCardIndividualSettings(it) }
    )

    private fun mapPaymentCards(
        config: EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardsDto?
    ): PaymentCardConfig {
        // Unlike the other helpers this never returns null. A null config or card list gives an
        // empty cards list, and null settings still produce a PaymentCardConfigSettings filled
        // with defaults.
        return PaymentCardConfig(
            cards = config?.cards?.map(::mapPaymentCard).orEmpty(),
            settings = mapPaymentCardsSettings(config?.settings)
        )
    }

    private fun mapPaymentCardsSettings(
        settings: EvrivelDriverGatewayDtoPaymentWithdrawToCardSettingsV2Dto?
    ): PaymentCardConfigSettings {
        // When settings or a field is null, every flag becomes false, the daily count 0 and each
        // amount zero. For example, a missing transferAmountMax becomes MoneyAmount(0), so here a
        // zero limit cannot be told apart from an absent one. CountryCode.fromCountryCode receives
        // null whenever settings or the code is missing. isHolderNameRequired is read from
        // isFirstAndLastNameRequired.
        return PaymentCardConfigSettings(
            ibanCountryCode = CountryCode.fromCountryCode(settings?.ibanCountryCode?.value),
            isIbanRequired = settings?.isIbanRequired ?: false,
            isInnRequired = settings?.isInnRequired ?: false,
            isHolderNameRequired = settings?.isFirstAndLastNameRequired ?: false,
            isManualWithdrawAllowed = settings?.isManualWithdrawAllowed ?: false,
            isOrderWithdrawAllowed = settings?.isOrderWithdrawAllowed ?: false,
            transferAmountMin = mapAmount(settings?.transferAmountMin),
            transferAmountMax = mapAmount(settings?.transferAmountMax),
            transferMaxCountPerDay = settings?.transferMaxCountPerDay ?: 0,
            transferMaxAmountPerDay = mapAmount(settings?.transferMaxAmountPerDay),
        )
    }

    /**
     * Missing ids become empty strings rather than null.
     */
    private fun mapPaymentCardInfo(
        info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto
    ): PaymentCardInfo = PaymentCardInfo(
        cardId = info.cardId.orEmpty(),
        panTruncated = info.panTruncated.orEmpty()
    )

    /**
     * A null accounts list becomes an empty list, while null settings stay null.
     */
    private fun mapPayoneer(payoneer: EvrivelDriverGatewayDtoPaymentWithdrawPayoneerDto): Payoneer =
        Payoneer(
            accounts = payoneer.accounts?.map { mapPayoneerAccount(it) } ?: emptyList(),
            settings = payoneer.settings?.let { mapPayoneerSettings(it) }
        )

    /**
     * Because mapPayoneerAccountInfo returns null for unusable statuses, such an account stays in
     * the list with null info rather than being removed.
     */
    private fun mapPayoneerAccount(account: EvrivelDriverGatewayDtoPaymentsPayoneerAccountDto) =
        PayoneerAccount(
            info = account.info?.let { mapPayoneerAccountInfo(it) },
            settings = account.settings?.let { mapPayoneerAccountSettings(it) },
        )

    // Accounts with a missing or unrecognised status are dropped (mapped to null).
    private fun mapPayoneerAccountInfo(info: EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto): PayoneerAccountInfo? =
        PayoneerAccountInfo(
            payeeId = info.payeeId.orEmpty(),
            ibanTruncated = info.ibanTruncated.orEmpty(),
            bankName = info.bankName.orEmpty(),
            status = info.status.let { status ->
                when (status) {
                    // Each recognised status maps to its domain object. Only DECLINED carries
                    // extra data.
                    EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto.Status.APPROVED -> Approved
                    EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto.Status.CREATED -> Created
                    // A missing decline description becomes an empty message.
                    EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto.Status.DECLINED -> Declined(
                        declineReasonMessage = info.declineReasonDescription.orEmpty()
                    )

                    // The return inside the inline let lambda exits mapPayoneerAccountInfo itself,
                    // so no PayoneerAccountInfo is built and the payeeId, IBAN and bank name
                    // already read are discarded.
                    EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto.Status.UNKNOWN_DEFAULT_OPEN_API,
                    EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto.Status.UNSPECIFIED ->
                        return null

                    // The status is nullable, so this branch keeps the when expression exhaustive
                    // and treats a missing status the same as an unrecognised one.
                    null -> return null
                }
            }
        )

    /**
     * A null flag means the account is not active for order withdraw.
     */
    private fun mapPayoneerAccountSettings(settings: EvrivelDriverGatewayDtoPaymentsPayoneerAccountSettingsDto) =
        PayoneerAccountSettings(
            isActiveForOrderWithdraw = settings.isActiveForOrderWithdraw ?: false
        )

    /**
     * Uses the same defaults as the card settings (false flags, count 0, zero amounts), but
     * Payoneer has no IBAN, INN or holder-name requirement flags.
     */
    private fun mapPayoneerSettings(settings: EvrivelDriverGatewayDtoPaymentsPayoneerSettingsDto) =
        PayoneerSettings(
            ibanCountryCode = CountryCode.fromCountryCode(settings.ibanCountryCode?.value),
            isManualWithdrawAllowed = settings.isManualWithdrawAllowed ?: false,
            isOrderWithdrawAllowed = settings.isOrderWithdrawAllowed ?: false,
            transferAmountMin = mapAmount(settings.transferAmountMin),
            transferAmountMax = mapAmount(settings.transferAmountMax),
            transferMaxCountPerDay = settings.transferMaxCountPerDay ?: 0,
            transferMaxAmountPerDay = mapAmount(settings.transferMaxAmountPerDay),
        )

    private fun mapIndividualEntrepreneur(
        pe: EvrivelDriverGatewayPaymentIndividualEntrepreneurDto?
    ): PrivateEntrepreneur? {
        // An absent section returns early. A present section with null info still gives a
        // PrivateEntrepreneur whose info is null.
        pe ?: return null
        return PrivateEntrepreneur(
            info = pe.info?.let { info ->
                PrivateEntrepreneurInfo(
                    name = info.individualEntrepreneurName
                )
            },
            settings = mapPaymentSettings(pe.settings)
        )
    }

    /**
     * A null flag defaults to false.
     */
    private fun mapToCardIndividualSettings(
        settings: EvrivelDriverGatewayDtoPaymentWithdrawToCardIndividualSettingsV2Dto
    ) = PaymentCardSettings(
        isActiveForOrderWithdraw = settings.isActiveForOrderWithdraw ?: false
    )

    /**
     * Shared by PashaPay, the individual entrepreneur and the wallet. Unlike card settings, null
     * settings give null here instead of a defaults object. Each flag passes through isTrue
     * instead of an elvis default.
     */
    private fun mapPaymentSettings(
        settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto?
    ): WithdrawSettings? = settings?.let { dto ->
        WithdrawSettings(
            isManualWithdrawAllowed = dto.isManualWithdrawAllowed.isTrue(),
            isOrderWithdrawAllowed = dto.isOrderWithdrawAllowed.isTrue(),
            isActiveForOrderWithdraw = dto.isActiveForOrderWithdraw.isTrue(),
        )
    }

    private fun mapWallet(wallet: EvrivelDriverGatewayDtoPaymentWithdrawWalletV2Dto?): Wallet? =
        wallet?.let {
            // The wallet is built even when its info or settings are null, leaving those fields
            // null.
            Wallet(
                info = mapWalletInfo(it.info),
                settings = mapPaymentSettings(it.settings)
            )
        }

    private fun mapWalletInfo(info: EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoV2Dto?) =
        info?.let {
            // A missing id or currency becomes an empty string.
            Wallet.Info(
                id = it.id.orEmpty(),
                currency = it.currency.orEmpty()
            )
        }

    /**
     * Converting through toString keeps the short decimal that Double prints, so 0.1 gives 0.1
     * rather than the long binary expansion BigDecimal(0.1) would give. Large values print as, for
     * example, 1.0E7, which parses to 1.0E+7. Null gives zero, while NaN or infinity would make
     * toBigDecimal throw NumberFormatException.
     */
    private fun mapAmount(value: Double?): MoneyAmount =
        MoneyAmount(
            sum = value?.toString()?.toBigDecimal() ?: BigDecimal.ZERO
        )
}
