package history

import app.theme4.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.DateFormatter
import app.money.MoneyAmount
import ui.theme.DriverTheme

/**
 * The first line of a transaction row: when it happened and by how much the [type] of total
 * changed.
 */
data class TransactionHeaderState(
    val type: Type,
    val timeMillis: Long,
    val amount: MoneyAmount,
) {
    enum class Type {
        /** The wallet balance: the amount is shown signed, green when it adds money. */
        BALANCE,
    }
}

/** The time on the left and the signed amount on the right, green for income and red for a charge. */
@Composable
fun transactionHistoryItemHeader(state: TransactionHeaderState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = DateFormatter.formatTimeOnly(state.timeMillis),
            style = DriverTheme.typography.caption.copy(color = DriverTheme.colors.textOnCard),
        )
        Text(
            text = state.amount.formatSigned(isAbsValue = false, coinsPolicy = MoneyAmount.FormatPolicy.STRIP_TRAILING_ZERO),
            style = DriverTheme.typography.subtitle.copy(
                color = if (state.amount.isNegative) AppColors.redLight else AppColors.green,
            ),
        )
    }
}
