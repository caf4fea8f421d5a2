/*
 * Immutable data model of the withdrawal options available to a user: wallet, payment cards,
 * PashaPayM10, Payoneer and private entrepreneur. Each option pairs display info with settings
 * flags, and nearly every part is nullable. Wallet, PashaPayM10 and PrivateEntrepreneur share one
 * Settings type, while cards and Payoneer carry their own richer settings with transfer limits.
 */
package app.payment4

import app.domain.CountryCode
import app.money.MoneyAmount

/**
 * paymentCardConfig is the only non-nullable option, so card configuration is present even when
 * the other methods are null.
 */
data class WithdrawPaymentMethods(
  val wallet: Wallet?,
  val paymentCardConfig: PaymentCardConfig,
  val pashaPayM10: PashaPayM10?,
  val payoneer: Payoneer?,
  val privateEntrepreneur: PrivateEntrepreneur?,
) {

  /**
   * Settings here resolves to the outer shared Settings, because Wallet declares none of its own.
   */
  data class Wallet(
    val info: Info?,
    val settings: Settings?,
  ) {

    data class Info(
      val id: String,
      val currency: String,
    )
  }

  data class PaymentCardConfig(
    val cards: List<PaymentCard>,
    val settings: PaymentCardConfigSettings,
  ) {

    data class PaymentCard(
      val info: PaymentCardInfo?,
      val settings: PaymentCardSettings?,
    ) {

      data class PaymentCardInfo(
        val cardId: String,
        val panTruncated: String,
      )

      data class PaymentCardSettings(
        val isActiveForOrderWithdraw: Boolean,
      )
    }

    /**
     * Holds limits for a single transfer and daily caps on both count and total amount, plus which
     * identity fields a card withdrawal must collect.
     */
    data class PaymentCardConfigSettings(
      val ibanCountryCode: CountryCode,
      val isIbanRequired: Boolean,
      val isInnRequired: Boolean,
      val isHolderNameRequired: Boolean,
      val isManualWithdrawAllowed: Boolean,
      val isOrderWithdrawAllowed: Boolean,
      val transferAmountMin: MoneyAmount,
      val transferAmountMax: MoneyAmount,
      val transferMaxCountPerDay: Int,
      val transferMaxAmountPerDay: MoneyAmount,
    )
  }

  data class PashaPayM10(
    val phone: String?,
    val settings: Settings?,
  )

  data class Payoneer(
    val accounts: List<PayoneerAccount>,
    val settings: PayoneerSettings?,
  ) {

    /**
     * Being sealed lets a when over status be exhaustive; only Declined carries data, and its
     * message may be null.
     */
    sealed interface PayoneerStatus {

      data object Created : PayoneerStatus
      data object Approved : PayoneerStatus

      data class Declined(
        val declineReasonMessage: String?,
      ) : PayoneerStatus
    }

    data class PayoneerAccount(
      val info: PayoneerAccountInfo?,
      val settings: PayoneerAccountSettings?,
    ) {

      data class PayoneerAccountInfo(
        val payeeId: String,
        val ibanTruncated: String,
        val bankName: String,
        val status: PayoneerStatus,
      )

      data class PayoneerAccountSettings(
        val isActiveForOrderWithdraw: Boolean,
      )
    }

    data class PayoneerSettings(
      val ibanCountryCode: CountryCode,
      val isManualWithdrawAllowed: Boolean,
      val isOrderWithdrawAllowed: Boolean,
      val transferAmountMin: MoneyAmount,
      val transferAmountMax: MoneyAmount,
      val transferMaxCountPerDay: Int,
      val transferMaxAmountPerDay: MoneyAmount,
    )
  }

  data class PrivateEntrepreneur(
    val info: Info?,
    val settings: Settings?,
  ) {

    /**
     * A separate type from Wallet.Info, and the name may be null.
     */
    data class Info(
      val name: String?,
    )
  }

  /**
   * Card and Payoneer use their own settings types instead of this one.
   */
  data class Settings(
    val isManualWithdrawAllowed: Boolean,
    val isOrderWithdrawAllowed: Boolean,
    val isActiveForOrderWithdraw: Boolean,
  )
}
