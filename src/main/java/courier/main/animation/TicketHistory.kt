/*
 * Renders one ticket history entry as a stateless vertical card, reading every value from the
 * given TicketHistoryItem. A header row shows the formatted timestamp and the ticket id. The
 * reason text comes next, then a divider, then a status row with a tinted icon and status text.
 * Each text and image is resolved from a resource id or formatter at composition time, so the
 * composable only needs a fully populated item.
 */
package courier.main.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.common.DateFormatter
import app.mocklocation.StringRes2
import app.theme4.AppDimens
import app.ui.components.Divider
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun TicketHistory(
    item: TicketHistoryItem
) {
    // The outer column uses the main background, while the header row below paints the card
    // background, so the header stands out from the rest of the entry.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween has little effect here because the two weighted children below take the
        // whole row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(DriverTheme.colorsLegacy.backgroundCard)
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space16,
                    end = AppDimens.space12,
                    bottom = AppDimens.space10
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both header texts use weight 0.5f, so each gets half of the row width after padding.
            // A long date wraps inside its half instead of pushing the ticket id aside.
            Text(
                modifier = Modifier.weight(0.5f),
                text = DateFormatter.formatDateTime(item.timestamp),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize
            )

            // The ticket id is put into a localized format string through String.format.
            // TextAlign.End keeps it against the right edge of its half.
            Text(
                modifier = Modifier.weight(0.5f),
                text = String.format(stringResource(StringRes2.ticketIdFormat), item.ticketId),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize,
                textAlign = TextAlign.End
            )

        }

        // The reason and status strings are looked up by resource id, so the item holds ids rather
        // than finished text.
        Text(
            modifier = Modifier
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space10,
                    end = AppDimens.space12,
                    bottom = AppDimens.space10
                ),
            text = stringResource(item.ticketReasonStringResId),
            color = DriverTheme.colorsLegacy.textOnCard,
            fontSize = AppDimens.titleTextSize
        )

        Divider(inset = false)

        Row(
            modifier = Modifier
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space20,
                    end = AppDimens.space12,
                    bottom = AppDimens.space20
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Because the row aligns children to the top, the space2 top padding moves the icon
            // down by that amount. The tint gives the icon the text colour whatever colours the
            // drawable has.
            Image(
                painter = painterResource(item.statusImageResId),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = AppDimens.space2)
                    .size(AppDimens.textSize24Alt),
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
            )
            // The start padding sets the gap between the icon and the status text.
            Text(
                modifier = Modifier.padding(start = AppDimens.space10),
                text = stringResource(item.statusStringResId),
                color = DriverTheme.colorsLegacy.textOnCard,
                fontSize = AppDimens.titleTextSize
            )

        }

    }

}
