/*
 * Renders one tracking-number entry as a full-width column on the main background. It holds an
 * optional header with the item's name and address, the number itself, and an optional divider.
 * The caller's showHeader and showDivider flags decide whether the first and last parts appear,
 * and the number row is always drawn.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mocklocation.StringRes2
import app.order5.TrackingNumberItem
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

@Composable
fun TrackingNumber(item: TrackingNumberItem, showHeader: Boolean, showDivider: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header fills a formatted string with the name and then the address. A null in either
        // is passed as an empty string, so the format still gets both arguments.
        if (showHeader) {
            Text(
                text = stringResourceWithArgs(
                    StringRes2.detailsTrackingDetails,
                    item.name ?: "", item.address ?: ""
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DriverTheme.colorsLegacy.backgroundCard)
                    .padding(
                        start = AppDimens.space12,
                        top = AppDimens.space8,
                        end = AppDimens.space12,
                        bottom = AppDimens.space8
                    ),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16
            )
        }

        // A null number shows the placeholder string instead. The current item is drawn in
        // redLight, and every other item in the card text colour, with the same 20-unit vertical
        // padding for both.
        Text(
            text = item.number ?: stringResource(StringRes2.numberPlaceholder),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space20,
                    end = AppDimens.space12,
                    bottom = AppDimens.space20
                ),
            color = if (item.isCurrent) AppColors.redLight else DriverTheme.colorsLegacy.textOnCard,
            fontSize = AppDimens.titleTextSize,
        )

        if (showDivider) {
            Divider(Modifier, false, AppDimens.space05)
        }
    }
}
