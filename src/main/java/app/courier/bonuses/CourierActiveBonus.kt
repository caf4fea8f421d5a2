/*
 * Renders one active courier bonus as a tappable card from a CourierActiveBonusItem. The public
 * CourierActiveBonus composable stacks four private sections from top to bottom: a title row with
 * an optional exclamation icon and a trailing icon, a progress bar, a row with the current and
 * maximum bonus sums, and an order counter. Each section receives only the item fields it draws. A
 * tap anywhere in the card's content column passes that same item back through onItemClick.
 */
package app.courier.bonuses

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.common.StringUtils
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

@Composable
fun CourierActiveBonus(
    item: CourierActiveBonusItem,
    onItemClick: (item: CourierActiveBonusItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same interaction source survives recomposition; the clickable below emits
    // press interactions into it and the ripple reads them from it.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier goes on the Card, so outer sizing and padding apply to the whole card,
    // while the tap area is the inner full-width Column.
    Card(modifier = modifier,shape = RoundedCornerShape(AppDimens.space8Alt), backgroundColor = DriverTheme.colorsLegacy.backgroundCard) {
        // bounded = true keeps the ripple inside the column's bounds rather than letting it spread
        // past them.
        val indication = ripple(bounded = true)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onItemClick.invoke(item) }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // titleResId is resolved to text here, so the title section only deals with a ready
            // string.
            CourierActiveBonusTitle(
                title = stringResource(item.titleResId),
                showExclamationMark = item.showExclamationMark
            )

            CourierActiveBonusProgress(
                progress = item.progress,
                progressColorRes = item.progressColorRes
            )

            CourierActiveBonusSum(
                currentBonusSum = item.currentBonusSum,
                maxBonusSum = item.maxBonusSum,
                currencySymbol = item.currencySymbol
            )

            CourierActiveBonusOrderCount(
                currentOrderCount = item.currentOrderCount,
                maxOrderCount = item.maxOrderCount
            )
        }
    }
}

@Composable
private fun CourierActiveBonusTitle(
    title: String,
    showExclamationMark: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.space12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = AppDimens.titleTextSize,
            color = DriverTheme.colorsLegacy.textOnMain
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showExclamationMark) {
                Icon(
                    painterResource(id = DrawableIds.exclamationMarkIcon),
                    contentDescription = "",
                    tint = AppColors.green
                )
            }
            // The spacer is emitted even when the exclamation icon is hidden, so a fixed gap
            // always stays before the trailing icon.
            Spacer(modifier = Modifier.width(AppDimens.space8))
            Icon(
                painterResource(id = DrawableIds.trailingIcon),
                contentDescription = "",
                tint = DriverTheme.colorsLegacy.textOnCard
            )
        }
    }
}

@Composable
private fun CourierActiveBonusProgress(
    progress: Float,
    @ColorRes progressColorRes: Int
) {
    // The Box paints the main background colour across the full width. The indicator's own track
    // is transparent, so this colour shows through as the unfilled part of the bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
    ) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = progressColorRes),
            backgroundColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
private fun CourierActiveBonusSum(
    currentBonusSum: String,
    maxBonusSum: String,
    currencySymbol: String
) {
    // With SpaceBetween, the two columns sit at opposite edges: the current sum is left-aligned
    // and the maximum sum is right-aligned.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringResources.currentSumLabel),
                fontSize = AppDimens.textSize14,
                color = DriverTheme.colorsLegacy.textOnCard
            )
            Spacer(modifier = Modifier.height(AppDimens.space6))
            // Both sums arrive already as strings and are only substituted, with the currency
            // symbol, into the same sumFormat. No number formatting happens in this composable, so
            // rounding and separators are up to whoever builds the item.
            Text(
                text = stringResourceWithArgs(StringResources.sumFormat, currentBonusSum, currencySymbol),
                fontSize = AppDimens.titleTextSize,
                color = DriverTheme.colorsLegacy.textOnMain
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = stringResource(StringResources.maxSumLabel),
                fontSize = AppDimens.textSize14,
                color = DriverTheme.colorsLegacy.textOnCard
            )
            Spacer(modifier = Modifier.height(AppDimens.space6))
            Text(
                text = stringResourceWithArgs(StringResources.sumFormat, maxBonusSum, currencySymbol),
                fontSize = AppDimens.titleTextSize,
                color = DriverTheme.colorsLegacy.textOnMain
            )
        }
    }
}

@Composable
private fun CourierActiveBonusOrderCount(
    currentOrderCount: Int,
    maxOrderCount: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.space12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = StringUtils.capitalizeFirst(
                stringResource(StringResources.ordersLabel)
            ),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize
        )
        // "current/max", with the max part highlighted
        val text = remember(currentOrderCount, maxOrderCount) {
            // Keyed on both counts, so the annotated string is rebuilt only when one of them
            // changes. For example, currentOrderCount 3 and maxOrderCount 10 give "3/10", with
            // only "10" coloured.
            buildAnnotatedString {
                append(currentOrderCount.toString())
                append("/")
                // Only the maximum count sits inside this span. The current count and the slash
                // keep the colour passed to the Text below.
                withStyle(style = SpanStyle(color = AppColors.redLight)) {
                    append(maxOrderCount.toString())
                }
            }
        }
        // The span colour from the annotated string overrides the textOnMain colour for its range
        // only, so the two colours show side by side within one Text.
        Text(
            text = text,
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize
        )
    }
}
