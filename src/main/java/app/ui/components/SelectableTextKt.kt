/*
 * Draws a full-width clickable row with a title and, only when selected, a red selection icon at
 * its end. The caller owns the selected state: a tap just calls onSelected, so the icon appears or
 * disappears only after the caller recomposes this with a new selected value.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.mocklocation.Drawables
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun SelectableText(
    title: String,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking a press in progress.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(
        bounded = true,
    )
    // Background and clickable come before padding, so the colour and the tap area with its ripple
    // cover the whole padded row, not only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onSelected,
            )
            .padding(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space20,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all width the icon leaves, which pushes the icon to the row's
        // end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = DriverTheme.typographyLegacy.bodyRegular,
        )
        // When not selected nothing is drawn here, and the weighted title fills the whole row.
        if (selected) {
            Icon(
                painter = painterResource(id = Drawables.ic_selected),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.space20),
                tint = AppColors.redLight,
            )
        }
    }
}
