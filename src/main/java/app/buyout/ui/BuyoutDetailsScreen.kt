/*
 * Renders a bill screen that lists each buyout's address and price, with a total row at the end.
 * BuyoutDetailsScreen drives a lazy list in which each Buyout goes through showBuyoutItem into
 * BuyoutItemView. BuyoutItemView picks its text and color through getBuyoutTitle and
 * getBuyoutColor, so returned buyouts look different. The total row sums all amounts and formats
 * them with the same price formatter as the individual rows.
 */
package app.buyout.ui

import app.theme4.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.NavigationConfig
import app.money.MoneyAmount
import buyout.Buyout
import locale.stringResource
import ui.theme.DriverTheme
import java.util.Locale

/**
 * Shows the buyouts in list order; onCloseListener is handed to the toolbar's navigation config
 * and is the screen's only exit callback.
 */
@Composable
fun BuyoutDetailsScreen(
    buyouts: List<Buyout>,
    onCloseListener: () -> Unit
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.bill_title),
                navigationConfig = NavigationConfig(callback = onCloseListener),
            )
        },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(DriverTheme.colorsLegacy.backgroundCard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keys must be unique, so the index is combined with the address; Compose rejects
            // duplicate keys in a lazy list.
            itemsIndexed(
                buyouts,
                key = { index: Int, item: Buyout -> "$index:${item.address}" },
            ) { index, buyoutModel ->
                buyoutModel.showBuyoutItem(
                    modifier = Modifier
                        .background(color = DriverTheme.colorsLegacy.backgroundCard)
                        .padding(
                            horizontal = AppDimens.space12,
                            vertical = AppDimens.space10
                        )
                )

                // Dividers go only between rows, so three buyouts get dividers after indexes 0 and
                // 1; the total row draws its own full-width divider instead.
                if (index != buyouts.lastIndex) {
                    Divider(thickness = AppDimens.space05)
                }
            }

            item {
                // Sums the raw amount values of every buyout and wraps the result in a
                // MoneyAmount; an empty list yields a zero total.
                val total: MoneyAmount =
                    buyouts.sumOf { it.amount.value }.let { MoneyAmount(it) }
                Divider(inset = false, thickness = AppDimens.space05)
                BuyoutItemView(
                    title = stringResource(R.string.bill_total),
                    price = total.formatPriceStr(buyouts.firstOrNull()?.currencySymbol ?: ""),
                    modifier = Modifier
                        .background(color = DriverTheme.colorsLegacy.backgroundCard)
                        .padding(
                            horizontal = AppDimens.space12,
                            vertical = AppDimens.space20
                        )
                )
            }
        }
    }
}

@Composable
private fun Buyout.showBuyoutItem(modifier: Modifier = Modifier) {
    // Maps one Buyout onto the shared row view, formatting its amount with its own currency
    // symbol.
    BuyoutItemView(
        modifier = modifier,
        title = this.address,
        price = this.amount.formatPriceStr(this.currencySymbol),
        isReturned = this.isReturned
    )
}

/**
 * Fills the localized format string with the formatted amount first and the currency symbol
 * second; Locale.US keeps String.format's number handling independent of the device locale.
 */
@Composable
private fun MoneyAmount.formatPriceStr(currencySymbol: String) = String.format(
    locale = Locale.US,
    format = stringResource(locale.R.string.earnings_format_price),
    this.format(),
    currencySymbol
)

/***********************************/
/********** [Views] ***********/
/**********************************/

@Composable
private fun BuyoutItemView(
    modifier: Modifier,
    title: String,
    price: String,
    isReturned: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left over after the price, so a long address wraps
        // to two lines and then ellipsizes rather than pushing the price out.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = AppDimens.space8),
            text = getBuyoutTitle(
                isReturned = isReturned,
                title = title,
            ),
            color = getBuyoutColor(isReturned),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontSize = AppDimens.textSize16,
        )
        Text(
            text = price,
            color = getBuyoutColor(isReturned),
            fontSize = AppDimens.textSize16,
        )
    }
}

/**
 * Title and price share this color, so a returned buyout is green across the whole row.
 */
@Composable
private fun getBuyoutColor(isReturned: Boolean) = if (isReturned) AppColors.green
else DriverTheme.colorsLegacy.textOnMain

@Composable
private fun getBuyoutTitle(
    isReturned: Boolean,
    title: String
): String {
    return if (isReturned) {
        // The localized returned label is lowercased and appended in parentheses after the
        // address.
        val returnedString = stringResource(locale.R.string.byuout_returned).lowercase()
        "$title ($returnedString)"
    } else {
        title
    }
}
