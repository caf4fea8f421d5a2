/*
 * Renders a settings-style row with an optional leading icon, a title above a value line, and a
 * trailing switch, plus an optional divider along the bottom edge. All of the content comes from
 * TitleDescriptionSmallToggleItem: text, value, drawableRes, minHeight and toggleConfig. There are
 * three separate click targets. The whole row is clickable only when onClick is given, and the
 * value icon only when value.onIconClick is given. The switch reports changes through
 * toggleConfig.onCheckedChange, apart from both.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun TitleDescriptionSmallToggle(
    item: TitleDescriptionSmallToggleItem,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The padding is added after this chain, so the background and the click area also cover the
    // padded margins around the content. minHeight from the item keeps short rows at a set height.
    val clickableModifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = item.minHeight)
        .background(DriverTheme.colorsLegacy.backgroundMain)
        .let { modifier ->
            // Only clickable when a click handler is supplied
            onClick?.let { click -> modifier.clickable { click() } } ?: modifier
        }
    // The Box lets the divider overlay the row's bottom edge through align, so it adds no height
    // to the row.
    Box {
        Row(
            modifier = clickableModifier
                .padding(
                    start = AppDimens.space12,
                    end = AppDimens.space12,
                    top = AppDimens.space8,
                    bottom = AppDimens.space8
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val drawable = item.drawableRes
            // The local val allows a smart cast of the nullable resource. When it is null, no
            // leading icon or gap is drawn, but the inner row's start padding still applies.
            if (drawable != null) {
                Image(
                    painter = painterResource(id = drawable),
                    contentDescription = "",
                    modifier = Modifier.size(AppDimens.textSize24Alt),
                    colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
                )
            }
            // fillMaxWidth together with SpaceBetween pushes the switch to the far end, whatever
            // the length of the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppDimens.space10),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = item.text,
                        color = DriverTheme.colorsLegacy.textOnMain,
                        fontSize = AppDimens.textSize14
                    )
                    Row(
                        modifier = Modifier.padding(top = AppDimens.space6),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.value.text,
                            color = DriverTheme.colorsLegacy.textOnCard,
                            fontSize = AppDimens.titleTextSize,
                            textAlign = TextAlign.End
                        )
                        // A null onIconClick still shows the icon, but the icon is not clickable.
                        item.value.iconRes?.let { icon ->
                            ValueIcon(icon, item.value.onIconClick)
                        }
                    }
                }
                // The switch's state and callback come from toggleConfig only, so tapping the row
                // does not toggle it.
                DriverSwitch(
                    item.toggleConfig.isChecked,
                    item.toggleConfig.isEnabled,
                    item.toggleConfig.onCheckedChange
                )
            }
        }
        // Pass false to leave out the divider, for example on a last row.
        if (showDivider) {
            Divider(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
fun ValueIcon(@DrawableRes iconRes: Int, onClick: (() -> Unit)?) {
    // This Spacer and the start padding below together give two space10 gaps between the value
    // text and the icon.
    Spacer(modifier = Modifier.width(AppDimens.space10))
    // Padding comes before clickable, so the touch target is only the icon area inside the
    // padding.
    val clickableModifier = Modifier
        .padding(horizontal = AppDimens.space10)
        .let { modifier ->
            onClick?.let { click -> modifier.clickable { click() } } ?: modifier
        }
    Box(modifier = clickableModifier) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(AppDimens.textSize24Alt),
            colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
        )
    }
}
