/*
 * Stacks two texts from one TitleHeaderDescriptionItem: a red title band on the card background,
 * then the description on the main background. Both use the same font size, so they are told apart
 * only by colour, band background and padding.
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
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun TitleHeaderDescription(item: TitleHeaderDescriptionItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title has its own full-width card background, so it reads as a header band against
        // the column's main background, with tighter 8-unit vertical padding.
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .background(DriverTheme.colorsLegacy.backgroundCard)
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space8,
                    end = AppDimens.space12,
                    bottom = AppDimens.space8,
                ),
            color = AppColors.redLight,
            fontSize = AppDimens.titleTextSize,
        )
        // With no background of its own, the description shows the column's main colour, and its
        // 16-unit vertical padding spaces it further from the band.
        Text(
            text = item.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space16,
                    end = AppDimens.space12,
                    bottom = AppDimens.space16,
                ),
            color = DriverTheme.colorsLegacy.textOnMain,
            fontSize = AppDimens.titleTextSize,
        )
    }
}
