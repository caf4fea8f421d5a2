/*
 * Draws a full-width row with an optional tinted icon, a title stacked over a value text, and a
 * checkbox at the trailing end, with an optional divider laid over the bottom edge. Tapping the
 * row and toggling the checkbox both call the same onClick. The checkbox keeps no state of its
 * own: it only shows item.isChecked, so the caller must supply an updated item for the tick to
 * change. When onClick is null, taps do nothing, though the row still reacts as clickable.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun TitleDescriptionSmallCheckbox(
    item: TitleDescriptionSmallCheckboxItem,
    onClick: (() -> Unit)? = null,
    dividerThickness: Dp? = null,
) {
    val colors = DriverTheme.colorsLegacy
    // The Box lets the divider be aligned to the bottom edge on top of the row, so it overlaps the
    // row instead of adding height below it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = item.minHeight)
                .background(colors.backgroundMain)
                .clickable { onClick?.invoke() }
                .padding(
                    horizontal = AppDimens.space12,
                    vertical = AppDimens.space8,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With no drawable the icon is left out entirely, and the inner row's start padding
            // then follows the outer horizontal padding directly.
            if (item.drawableRes != null) {
                Image(
                    painter = painterResource(item.drawableRes!!),
                    contentDescription = "",
                    modifier = Modifier.size(AppDimens.textSize24Alt),
                    colorFilter = ColorFilter.tint(colors.textOnMain),
                )
            }

            // SpaceBetween with fillMaxWidth pushes the checkbox to the far end while the texts
            // stay at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppDimens.space10),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = item.text,
                        color = colors.textOnMain,
                        fontSize = AppDimens.textSize14,
                    )
                    Text(
                        text = item.value,
                        modifier = Modifier
                            .padding(top = AppDimens.space6),
                        color = colors.textOnCard,
                        fontSize = AppDimens.titleTextSize,
                        textAlign = TextAlign.End,
                    )
                }
                // The new checked value passed to onCheckedChange is ignored and onClick is called
                // instead, so a checkbox tap and a row tap have the same effect.
                Checkbox(
                    checked = item.isChecked,
                    onCheckedChange = { onClick?.invoke() },
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppColors.redLight,
                        uncheckedColor = colors.textOnCard,
                    ),
                )
            }
        }

        // A null thickness means no divider is drawn.
        if (dividerThickness != null) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = dividerThickness,
            )
        }
    }
}
