/*
 * Holds the immutable state of a pending-repayments balance screen as one data class. It carries
 * progress flags, exactly one Content variant, an optional info URL and an optional dialog.
 * Content is loading, empty, failed, or Data with manual withdrawal accumulations and pending
 * replenishments.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import app.money.MoneyAmount
import app.mvi.HasProgress
import app.wallet.Balance

/**
 * A default instance has progress false and ProgressType.NONE while content is LoadingContent.
 * progress and progressType are separate fields, so any pairing between them is left to the code
 * that builds the state.
 */
data class ScreenState(
    override val progress: Boolean = false,
    val progressType: ProgressType = ProgressType.NONE,
    val content: Content = Content.LoadingContent,
    val replenishmentInfoUrl: String? = null,
    val dialogState: DialogStates? = null
) : HasProgress {

    enum class ProgressType {
        NONE,
        FULL_SCREEN,
        SWIPE_TO_REFRESH
    }

    sealed interface Content {
        data object LoadingContent : Content
        data object EmptyScreen : Content
        data object LoadError : Content
        data class Data(
            val manualWithdrawals: ManualWithdrawals,
            val pendingReplenishments: List<PendingReplenishment>,
        ) : Content {

            data class PendingReplenishment(
                val amount: MoneyAmount,
                val currencySymbol: String,
                val createdAtMillis: Long,
                val status: RepaymentStatus,
            ) {
                /**
                 * Only NextRetry carries a time, in epoch-style milliseconds like createdAtMillis;
                 * StuckWithdrawal has no time.
                 */
                sealed interface RepaymentStatus {
                    data class NextRetry(val nextRetryAtMillis: Long) : RepaymentStatus
                    data object StuckWithdrawal : RepaymentStatus
                }
            }

            data class ManualWithdrawals(
                val manualWithdrawAccumulations: List<ManualWithdrawAccumulation>,
                val balanceState: BalanceStatus,
                val withdrawButtonState: WithdrawVisibility,
            ) {
                enum class WithdrawVisibility {
                    ENABLED, DISABLED, GONE
                }
            }

            /**
             * Each entry pairs a radio-button state with card fields (cardHash, panTruncated) and
             * an amount; the withdraw dialogs repeat the same card fields.
             */
            data class ManualWithdrawAccumulation(
                val radioButtonState: RadioButtonState,
                val cardHash: String,
                val panTruncated: String,
                val amount: MoneyAmount,
                val currencySymbol: String,
            ) {
                enum class RadioButtonState {
                    FREE, DISABLED, SELECTED
                }
            }

            /**
             * AvailableBalance is the only variant that carries a Balance value.
             */
            sealed interface BalanceStatus {
                data object Empty : BalanceStatus
                data object Disabled : BalanceStatus
                data class AvailableBalance(val withdrawAvailableBalance: Balance) : BalanceStatus
            }
        }
    }

    /**
     * A null dialogState in ScreenState means none of these dialogs is set.
     */
    sealed interface DialogStates {
        data object GeneralError : DialogStates
        data class WithdrawBalanceConfirmation(
            val amount: MoneyAmount,
            val currencySymbol: String,
            val panTruncated: String,
            val cardHash: String,
        ) : DialogStates
        /**
         * Matches WithdrawBalanceConfirmation field for field and adds the Balance value.
         */
        data class WithdrawBalanceLimitedBalanceConfirmation(
            val amount: MoneyAmount,
            val currencySymbol: String,
            val panTruncated: String,
            val cardHash: String,
            val balance: Balance,
        ) : DialogStates
        data class DeleteCardConfirmation(
            val removalMethod: String,
            val cardHash: String,
        ) : DialogStates
    }
}
