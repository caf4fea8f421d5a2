/*
 * Renders one archived courier bonus as a tappable card. The header row shows the localized title
 * and a formatted start–end period, followed by a divider and a row pairing the order count with a
 * status label and value. CourierArchiveBonus reads every field from the item and its status and
 * passes plain strings and resource ids to the two private row composables, so those rows never
 * see the item type. A tap anywhere in the content reports the whole item back through
 * onItemClick.
 */
package app.lorrarix

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.analytics.impl.StringResources
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

@Composable
fun CourierArchiveBonus(
    item: CourierArchiveBonusItem,
    onItemClick: (CourierArchiveBonusItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the press state survives recomposition; a fresh instance on every
    // recomposition would drop an in-progress press and its ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.space8Alt),
        backgroundColor = DriverTheme.colorsLegacy.backgroundCard
    ) {
        // bounded = true keeps the ripple drawn within the bounds of the clicked column instead of
        // spreading past it.
        val indication = ripple(bounded = true)
        // The clickable modifier sits on the full-width Column, not on the Card, so the title row,
        // divider and order row together form one touch target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onItemClick(item) }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title arrives as a string resource id and is resolved here, while the dates are
            // already strings and are shown as given.
            CourierArchiveBonusTitle(
                title = stringResource(id = item.titleResId),
                beginDate = item.startDate,
                endDate = item.endDate
            )
            Divider()
            // Label, value text and color all come from item.status, so the status label and its
            // value are always tinted with the same color.
            CourierArchiveBonusOrder(
                value = item.orderCount,
                labelRes = item.status.statusValueResId,
                text = item.status.calculatedBonusValue,
                colorRes = item.status.colorResId
            )
        }
    }
}

@Composable
private fun CourierArchiveBonusTitle(
    title: String,
    beginDate: String,
    endDate: String
) {
    // SpaceBetween puts the title at the start edge and the period at the end edge, with any spare
    // width between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.space12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The begin and end dates fill the period format's arguments in that order; swapping
            // them would swap their places in the shown text.
            Text(
                text = stringResourceWithArgs(StringResources.periodFormat, beginDate, endDate),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize
            )
        }
    }
}

/**
 * Builds two columns on one row: the left holds a fixed orders label above the count, and the
 * right holds the status label above its text, both tinted by colorRes.
 */
@Composable
private fun CourierArchiveBonusOrder(
    value: String,
    @StringRes labelRes: Int,
    text: String,
    @ColorRes colorRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(id = StringResources.ordersLabel),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize14
            )
            // The same space6 gap as in the right column keeps the small-label and large-value
            // lines of both columns level.
            Spacer(modifier = Modifier.height(AppDimens.space6))
            Text(
                text = value,
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize
            )
        }
        // Alignment.End right-aligns the label and the value so both end flush with the row's end
        // padding.
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // colorResource resolves the id against the current resources, so colorRes must name a
            // color resource; labelRes must likewise name a string.
            Text(
                text = stringResource(id = labelRes),
                color = colorResource(id = colorRes),
                fontSize = AppDimens.textSize14
            )
            Spacer(modifier = Modifier.height(AppDimens.space6))
            Text(
                text = text,
                color = colorResource(id = colorRes),
                fontSize = AppDimens.titleTextSize
            )
        }
    }
}
