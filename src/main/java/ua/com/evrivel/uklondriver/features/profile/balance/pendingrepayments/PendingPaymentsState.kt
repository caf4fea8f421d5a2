/*
 * Immutable screen state. loadState says which progress indicator applies, content is exactly one
 * of loading, empty, error or loaded, and dialog holds at most one open dialog, with null meaning
 * none. Loaded content pairs the withdraw section, made of card items, a balance status and a
 * visibility, with the list of repayments, each either outstanding with a due time or settled.
 * Being data classes, every level can be changed one field at a time through copy().
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import app.money.MoneyAmount
import app.mvi.HasProgress
import app.wallet.Balance

/**
 * State of the pending repayments screen, as PendingPaymentsViewModel sets it and the mapper
 * builds its loaded content. The activity shows its own overlay only for FULL_SCREEN loading.
 */
data class PendingPaymentsState(
    val loadState: LoadState = LoadState.NONE,
    val content: Content = Content.Loading,
    val dialog: DialogStates? = null,
    val pendingPaymentsInfo: String? = null,
) : HasProgress {
    /**
     * NONE and SWIPE_TO_REFRESH both give false.
     */
    override val progress: Boolean get() = loadState == LoadState.FULL_SCREEN

    enum class LoadState { NONE, FULL_SCREEN, SWIPE_TO_REFRESH }

    sealed interface Content {
        data object Loading : Content
        data object Empty : Content
        data object Error : Content

        data class Loaded(
            val withdraw: WithdrawSection,
            val repayments: List<PendingRepayment>,
        ) : Content {
            data class WithdrawSection(
                val items: List<RepaymentItem>,
                val balanceStatus: BalanceStatus,
                val visibility: WithdrawVisibility,
            ) {
                enum class WithdrawVisibility { ENABLED, DISABLED, GONE }
            }

            data class RepaymentItem(
                val state: ItemState,
                val cardHash: String,
                val panTruncated: String,
                val amount: MoneyAmount,
                val currencySymbol: String,
            ) {
                /**
                 * Every card item carries exactly one of these three states.
                 */
                enum class ItemState { FREE, DISABLED, SELECTED }
            }

            sealed interface BalanceStatus {
                data object Empty : BalanceStatus
                data object Normal : BalanceStatus
                /**
                 * This is the only balance status that carries a Balance.
                 */
                data class BalanceExceeded(val balance: Balance) : BalanceStatus
            }

            data class PendingRepayment(
                val amount: MoneyAmount,
                val currencySymbol: String,
                val createdAtMillis: Long,
                val status: RepaymentStatus,
            ) {
                sealed interface RepaymentStatus {
                    /**
                     * An outstanding repayment carries its due time, while a settled one carries
                     * nothing.
                     */
                    data class Outstanding(val dueAtMillis: Long) : RepaymentStatus
                    data object Settled : RepaymentStatus
                }
            }
        }
    }

    sealed interface DialogStates {
        /** Shown after a failed withdrawal. */
        data object ErrorState : DialogStates

        data class CardActionDialog(val source: String, val cardHash: String) : DialogStates

        data class WithdrawConfirmationState(
            val amount: MoneyAmount,
            val currencySymbol: String,
            val panTruncated: String,
            val cardHash: String,
        ) : DialogStates

        /**
         * Unlike WithdrawConfirmationState, this dialog carries the Balance beside the amount,
         * with no currency symbol.
         */
        data class NotEnoughMoneyState(
            val amount: MoneyAmount,
            val panTruncated: String,
            val cardHash: String,
            val balance: Balance,
        ) : DialogStates
    }
}
