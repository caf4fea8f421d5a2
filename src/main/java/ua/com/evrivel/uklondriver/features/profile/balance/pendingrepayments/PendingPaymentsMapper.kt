/*
 * Turns the pending payments model and the current wallet balance into the screen's loaded state,
 * and builds the localized texts for repayment rows and withdraw dialogs. toUiState is the entry
 * point: it derives the withdraw section from the balance and the manual withdraw accumulations,
 * then maps pending payments into rows whose status depends on the payment subtype. The composable
 * helpers read string resources and theme values, so they can only run inside composition. The
 * currency symbol lookup is passed in rather than held, so each mapping call looks up a symbol for
 * every item.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.common.DateFormatter
import info.compose.appendStyled as appendStyledWithDefaults
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import app.money.MoneyAmount
import app.payment4.PendingPayments
import ui.theme.DriverTheme
import app.usecase2.GetCurrencySymbolByCodeUseCase
import app.wallet.Balance
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.R

/**
 * Outstanding rows fill the retry template with four values: a label, the day and month of the due
 * time, a connecting word and the clock time, both times taken from the same dueAtMillis. Settled
 * rows show a fixed overdue text.
 */
@Composable
fun getStatusDetailsText(item: PendingPaymentsState.Content.Loaded.PendingRepayment): String {
    return when (val status = item.status) {
        is PendingPaymentsState.Content.Loaded.PendingRepayment.RepaymentStatus.Outstanding -> {
            val dueAtMillis = status.dueAtMillis

            String.format(
                stringResource(R.string.replenishment_next_retry),
                stringResource(R.string.repayment_due_list),
                DateFormatter.formatDayMonth(dueAtMillis),
                stringResource(R.string.to),
                DateFormatter.formatTimeOnly(dueAtMillis)
            )
        }

        is PendingPaymentsState.Content.Loaded.PendingRepayment.RepaymentStatus.Settled -> stringResource(
            R.string.repayment_overdue
        )
    }
}

/**
 * True when at least one accumulation is strictly larger than the balance. Only numeric values are
 * compared, not currencies, so an equal amount does not count and an empty list gives false.
 */
private fun List<PendingPayments.ManualWithdrawAccumulation>.hasExceedingRepayment(balance: Balance): Boolean {
    return any { it.amount.value > balance.amount.value }
}

private fun List<PendingPayments.ManualWithdrawAccumulation>.mapWithdrawItems(
    getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
    isWithdrawDisabled: Boolean
): List<PendingPaymentsState.Content.Loaded.RepaymentItem> {
    return map {
        PendingPaymentsState.Content.Loaded.RepaymentItem(
            state = if (isWithdrawDisabled) {
                PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.DISABLED
            } else {
                PendingPaymentsState.Content.Loaded.RepaymentItem.ItemState.FREE
            },
            cardHash = it.cardHash,
            panTruncated = it.panTruncated,
            amount = it.amount,
            currencySymbol = getCurrencySymbolByCodeUseCase.execute(it.currencyCode)
        )
    }
}

fun PendingPayments.toUiState(
    getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
    balance: Balance
): PendingPaymentsState.Content.Loaded {
    // A zero or negative balance means nothing can be withdrawn; this one flag drives the status,
    // the section visibility and every item state.
    val isWithdrawDisabled = balance.amount.value <= BigDecimal.ZERO
    val hasExceedingRepayment = manualWithdrawAccumulations.hasExceedingRepayment(balance)
    // Empty is checked before BalanceExceeded, so a balance of 0 with an accumulation of 50 gives
    // Empty. A balance of 100 with accumulations of 50 and 150 gives BalanceExceeded, and 100 with
    // 50 alone gives Normal.
    val withdrawStatus = when {
        isWithdrawDisabled -> PendingPaymentsState.Content.Loaded.BalanceStatus.Empty
        hasExceedingRepayment -> PendingPaymentsState.Content.Loaded.BalanceStatus.BalanceExceeded(balance)
        else -> PendingPaymentsState.Content.Loaded.BalanceStatus.Normal
    }

    // The section is DISABLED rather than GONE only when there are accumulations and the balance
    // is positive; an empty list or a non-positive balance hides it.
    val withdrawSectionVisibility = when {
        manualWithdrawAccumulations.isNotEmpty() && !isWithdrawDisabled -> {
            PendingPaymentsState.Content.Loaded.WithdrawSection.WithdrawVisibility.DISABLED
        }

        else -> {
            PendingPaymentsState.Content.Loaded.WithdrawSection.WithdrawVisibility.GONE
        }
    }

    val withdrawSection = PendingPaymentsState.Content.Loaded.WithdrawSection(
        manualWithdrawAccumulations.mapWithdrawItems(getCurrencySymbolByCodeUseCase, isWithdrawDisabled),
        withdrawStatus,
        withdrawSectionVisibility
    )

    return PendingPaymentsState.Content.Loaded(
        withdrawSection,
        pendingPayments.mapRepaymentItems(getCurrencySymbolByCodeUseCase)
    )
}

private fun List<PendingPayments.PendingPayment>.mapRepaymentItems(
    getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
): List<PendingPaymentsState.Content.Loaded.PendingRepayment> {
    return map {
        // A payment with no amount is shown as zero, and its currency code, possibly null, is
        // still passed to the symbol lookup.
        PendingPaymentsState.Content.Loaded.PendingRepayment(
            amount = it.amount?.amount ?: MoneyAmount.zero,
            currencySymbol = getCurrencySymbolByCodeUseCase.execute(it.amount?.currencyCode),
            createdAtMillis = it.createdAtMillis,
            status = toPaymentStatus(it)
        )
    }
}

private fun toPaymentStatus(
    item: PendingPayments.PendingPayment
): PendingPaymentsState.Content.Loaded.PendingRepayment.RepaymentStatus {
    // The when has no else branch, so a new PendingPayment subtype will not compile until it is
    // mapped here. A stuck withdrawal carries no retry time and maps to Settled.
    return when (item) {
        is PendingPayments.PendingPayment.PendingReplenishment -> {
            PendingPaymentsState.Content.Loaded.PendingRepayment.RepaymentStatus.Outstanding(item.nextRetryAtMillis)
        }

        is PendingPayments.PendingPayment.StuckWithdrawal ->
            PendingPaymentsState.Content.Loaded.PendingRepayment.RepaymentStatus.Settled
    }
}

@Composable
fun withdrawBalanceConfirmationDescription(
    dialogState: PendingPaymentsState.DialogStates.WithdrawConfirmationState
): String {
    // The amount text and the currency symbol are joined with one space into the first argument,
    // and the truncated card number is the second.
    return stringResourceWithArgs(
        R.string.dialog_confirm_withdraw_desc,
        dialogState.amount.toDisplayString() + " " + dialogState.currencySymbol,
        dialogState.panTruncated
    )
}

@Composable
fun withdrawNotEnoughMoneyConfirmationDescription(
    dialogState: PendingPaymentsState.DialogStates.NotEnoughMoneyState
): AnnotatedString {
    // Built from three runs sharing one colour and the title size, so only the middle run holding
    // the balance is semibold. The spaces added at the run boundaries keep the words apart once
    // joined.
    return buildAnnotatedString {
        appendStyledWithDefaults(
            stringResource(R.string.avaliable_balance),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize
        )
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
            appendStyledWithDefaults(
                " " + dialogState.balance.amount.toDisplayString() + " " + dialogState.balance.currencySymbol,
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize
            )
        }
        // Ends the question with the truncated card number and a question mark.
        appendStyledWithDefaults(
            " " + stringResource(R.string.withdrawal_of_account) + " " + dialogState.panTruncated + "?",
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize
        )
    }
}
