/*
 * Models one row in a list of payment or payout methods: which method it stands for, its icons and
 * label, an optional revealed delete action and a status. TransferType separates methods used to
 * pay from methods that can be bound, and each variant wraps its own payment config object.
 * RightIcon pairs a trailing drawable with the action it stands for.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.payment4.ReplenishmentPaymentMethods.ReplenishmentMethod
import app.payment4.WithdrawPaymentMethods.PashaPayM10
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerAccount
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerSettings
import app.payment4.WithdrawPaymentMethods.Wallet
import app.theme4.AppDimens

/**
 * state is a var, so it can change on an existing item, and as a constructor property it is part
 * of equals, hashCode and copy.
 */
data class TransferMethodItem(
    val type: TransferType,
    @DrawableRes val leftIconRes: Int,
    val name: String? = null,
    @StringRes val nameRes: Int? = null,
    val rightIcon: RightIcon? = null,
    val revealState: RevealState = RevealState.None,
    var state: ItemState = ItemState.NONE,
    val textPaddingStart: Dp = AppDimens.space8
) {

    sealed class RevealState {
        data object None : RevealState()
        data class Delete(@DrawableRes val iconRes: Int, val tint: Color) : RevealState()
    }

    /**
     * PaymentType variants are data classes, so they compare by the method they wrap. Most
     * BindType variants are plain classes, so two of them are equal only when they are the same
     * object; BindCard is a single data object.
     */
    sealed class TransferType {
        sealed class PaymentType : TransferType() {
            data class PaymentCard(val paymentCard: ReplenishmentMethod.Card) : PaymentType()
            data class GooglePay(val googlePay: ReplenishmentMethod.GooglePay) : PaymentType()
        }

        sealed class BindType : TransferType() {
            class BindPaymentCard(val paymentCard: PaymentCardConfig.PaymentCard) : BindType()
            class BindWallet(private val wallet: Wallet) : BindType()
            class BindAccount(val accountInfo: PayoneerAccount.PayoneerAccountInfo) : BindType()
            data object BindCard : BindType()
            class BindSettings(private val settings: PayoneerSettings) : BindType()
            class PashaPayType(private val pashaPayM10: PashaPayM10) : BindType()
        }
    }

    data class RightIcon(
        @DrawableRes val iconRes: Int,
        val tint: Color,
        val type: RightIconAction
    ) {
        /**
         * Names the action the right icon triggers, separate from its drawable and tint.
         */
        enum class RightIconAction { DELETE, NEXT }
    }

    enum class ItemState {
        NONE, FREE, SELECTED, ACTIVE, DISABLED
    }
}
