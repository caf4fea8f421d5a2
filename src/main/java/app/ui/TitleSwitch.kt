/*
 * Draws one settings-style row from a TitleSwitchItem: an optional leading icon, a one-line title
 * with an optional description, an optional info icon and a trailing switch. The composable keeps
 * no state of its own. The switch's checked and enabled values are read only from the item, and
 * changes go out through switchChangedCallback, so the caller owns the switch state and must pass
 * an updated item. Taps on the info icon go to infoCallback.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.DriverSwitch
import app.theme4.AppDimens
import app.mocklocation.Drawables
import ui.theme.DriverTheme

@Composable
fun TitleSwitch(
    titleSwitchItem: TitleSwitchItem,
    infoCallback: () -> Unit,
    switchChangedCallback: (Boolean) -> Unit
) {
    // The outer row is at least space56 tall, and its children are centred vertically, so a
    // one-line and a two-line text block give the switch the same vertical position.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space56)
            .background(DriverTheme.getColorsLegacy().backgroundMain),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this inner row all the width left after the switch is measured, so a
        // long title is cut short rather than pushing the switch off the row.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(start = AppDimens.space16, top = AppDimens.space12, bottom = AppDimens.space12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            titleSwitchItem.iconResId?.let { iconRes ->
                Icon(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(AppDimens.space24).align(Alignment.CenterVertically),
                    tint = DriverTheme.getColorsLegacy().textOnMain
                )
            }
            // With fill = false the text column takes only the width it needs, up to its weighted
            // share, so the info icon sits right after the text instead of at the far end.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, fill = false)
                    .padding(start = AppDimens.space16, end = AppDimens.space12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = titleSwitchItem.title,
                    color = DriverTheme.getColorsLegacy().textOnMain,
                    fontSize = AppDimens.titleTextSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.wrapContentSize()
                )
                // When there is no description, only the title remains, and the row's minimum
                // height keeps the layout from shrinking.
                titleSwitchItem.description?.let { desc ->
                    Text(
                        text = desc,
                        color = DriverTheme.getColorsLegacy().textOnCard,
                        fontSize = AppDimens.textSize14,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
            // Only this icon is clickable, so a tap elsewhere on the row calls neither callback.
            if (titleSwitchItem.isInfoIconEnabled) {
                Icon(
                    imageVector = ImageVector.vectorResource(Drawables.infoIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(onClick = infoCallback)
                        .size(AppDimens.space24)
                        .align(Alignment.CenterVertically),
                    tint = DriverTheme.getColorsLegacy().textOnMain
                )
            }
        }
        // The switch sits outside the weighted row, so it is measured first and keeps its full
        // width.
        DriverSwitch(
            checked = titleSwitchItem.checked,
            enabled = titleSwitchItem.enabled,
            onCheckedChange = switchChangedCallback,
            modifier = Modifier.padding(start = AppDimens.space12, end = AppDimens.space16)
        )
    }
}
