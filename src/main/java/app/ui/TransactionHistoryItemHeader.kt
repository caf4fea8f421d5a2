/*
 * Draws the header of one transaction history row as a Compose Row. The left side holds an icon
 * and the formatted time, and BalanceText sits on the right. The icon depends on the item's type
 * and the sign of its amount. BalanceText picks its text and colour from the type and appends the
 * currency symbol when there is one.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.common.DateFormatter
import ui.theme.DriverTheme
import locale.stringResource
import locale.stringResourceWithArgs
import money.formatAmount
import numeric.isPositive
import app.mocklocation.Drawables
import resources.StringRes
import app.theme4.AppColors
import app.theme4.AppDimens

@Composable
fun TransactionHistoryItemHeader(item: TransactionHistoryItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this inner row all the width left after BalanceText is measured. The
        // time then ellipsizes on one line instead of pushing the amount out of view.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // PENDING is checked first, so a pending item shows icPending even when its amount is
            // negative. Any other item shows icDebit for a negative amount and icCredit otherwise.
            val icon = if (item.type == TransactionHistoryItem.TransactionType.PENDING) {
                Drawables.icPending
            } else if (item.amount.isNegative) {
                Drawables.icDebit
            } else {
                Drawables.icCredit
            }

            // The empty contentDescription gives the icon no spoken label.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .size(AppDimens.textSize24Alt)
                    .padding(end = AppDimens.space4)
            )

            Text(
                text = DateFormatter.formatTimeOnly(item.timeMillis),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = DriverTheme.colors.textOnCard,
                style = DriverTheme.typography.body
            )
        }

        BalanceText(item)
    }
}

@Composable
private fun BalanceText(item: TransactionHistoryItem) {
    val amount = item.amount.formatAmount()
    // The when has no else branch and covers only BALANCE and PENDING, so adding another
    // TransactionType value requires a new branch here.
    val (balance, color) = when (item.type) {
        TransactionHistoryItem.TransactionType.BALANCE -> {
            // Only a strictly positive BALANCE gets the "+" prefix and redLight. Zero and negative
            // amounts show the plain formatted amount in the card's text colour.
            if (item.amount.value.isPositive()) Pair(stringResourceWithArgs(StringRes.signedAmount, "+", amount), AppColors.redLight)
            else Pair(amount, DriverTheme.colors.textOnCard)
        }

        // A pending amount never gets a sign prefix, whatever its value.
        TransactionHistoryItem.TransactionType.PENDING -> Pair(amount, DriverTheme.colors.textOnCard)
    }

    var text = balance
    // Append the currency when the item has one
    if (item.currencySymbol != null) {
        // The string resource is used as a format pattern that takes the amount text first and the
        // symbol second. For example, "+12.50" and "$" are filled in that order.
        text = String.format(stringResource(StringRes.amountWithCurrency), text, item.currencySymbol)
    }

    Text(
        text = text,
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = DriverTheme.typography.body
    )
}
