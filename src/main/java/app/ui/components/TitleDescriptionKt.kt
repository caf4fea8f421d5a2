/*
 * Draws a list row from a TitleDescriptionItem: an optional left image, a title above a
 * description, an optional tooltip, then a trailing value and an optional chevron.
 * TitleDescription chooses between wrapping the row in a rounded Card and drawing it bare, and
 * both paths call Content. Content lays out LeftDrawable, the text block and ValueContent from
 * left to right. A click passes the item's id, or an empty string when the id is null, to onClick,
 * and the row is not clickable when onClick is null.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import app.mocklocation.Drawables
import app.theme4.AppDimens.space05
import app.theme4.AppDimens.space10
import app.theme4.AppDimens.space12
import app.theme4.AppDimens.space4
import app.theme4.AppDimens.space4Third
import app.theme4.AppDimens.spaceNone
import app.theme4.AppDimens.textSize24Alt
import ui.theme.DriverTheme
import courier.main.animation.clickableRipple

@Composable
fun TitleDescription(
    modifier: Modifier = Modifier,
    item: TitleDescriptionItem,
    onClick: ((String) -> Unit)? = null,
    showDivider: Boolean = false
) {
    // In card mode the showDivider argument is ignored and false is passed instead, so a card row
    // never draws a bottom divider.
    if (item.isCardItem) {
        Card(
            shape = RoundedCornerShape(space4Third),
        ) {
            // The caller's modifier goes to the inner Box, not to the Card, so size and padding
            // set by the caller apply inside the card's shape.
            Content(
                modifier = modifier,
                item = item,
                onClick = onClick,
                showDivider = false,
            )
        }
    } else {
        Content(
            modifier = modifier,
            item = item,
            onClick = onClick,
            showDivider = showDivider,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    item: TitleDescriptionItem,
    onClick: ((String) -> Unit)?,
    showDivider: Boolean,
) {
    // Inside the Box the divider is stacked over the Row's bottom edge instead of adding height
    // below it.
    Box(modifier = modifier) {
        // Modifier order matters here: background and the click ripple come before padding, so
        // both cover the padded area as well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(item.background ?: DriverTheme.colorsLegacy.backgroundMain)
                .clickableRipple(enabled = onClick != null) { onClick?.invoke(item.id.orEmpty()) }
                .padding(horizontal = space12, vertical = space10),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeftDrawable(item = item)
            // weight(1f) gives the text block all remaining width, which pushes ValueContent to
            // the right edge. The start gap is added only when a left image exists, so text stays
            // flush left without one.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = if (item.drawableLeftRes != null) space10 else spaceNone),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = item.title.value,
                        style = item.title.textStyle ?: DriverTheme.typographyLegacy.mainStyle(),
                    )
                    Text(
                        text = item.description.value,
                        modifier = Modifier.padding(top = space4),
                        style = item.description.textStyle
                            ?: DriverTheme.typographyLegacy.bodyStyle(),
                    )
                }
                // The tooltip is shown only when item.tooltip is non-null, and only its value
                // string is passed on.
                item.tooltip?.let {
                    TooltipPopup(
                        modifier = Modifier.padding(start = space10),
                        item = TooltipPopupItem(it.value)
                    )
                }
            }
            ValueContent(item = item)

        }
        // The divider is drawn only in the non-card path with showDivider true, aligned to the
        // bottom center of the Box.
        if (showDivider)
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = space05
            )
    }
}

@Composable
private fun LeftDrawable(item: TitleDescriptionItem) {
    // Nothing is composed when drawableLeftRes is null. The tint is applied only if
    // drawableLeftTint is set; otherwise colorFilter is null and the image keeps its own colors.
    item.drawableLeftRes?.let {
        Image(
            painter = painterResource(id = it),
            contentDescription = "",
            modifier = Modifier
                .size(textSize24Alt),
            colorFilter = item.drawableLeftTint?.let { tintColor ->
                ColorFilter.tint(
                    color = tintColor
                )
            }
        )
    }
}

@Composable
private fun ValueContent(
    item: TitleDescriptionItem,
) {
    // The else branch makes any other ItemValue subtype draw nothing, the same as NoValue.
    when (val value = item.value) {
        TitleDescriptionItem.ItemValue.NoValue -> Unit
        is TitleDescriptionItem.ItemValue.TextValue -> {
            Text(
                text = value.value,
                color = value.color,
                modifier = Modifier.padding(end = space4),
                style = value.textStyle
                    ?: DriverTheme.typographyLegacy.mainStyle()
            )
        }
        is TitleDescriptionItem.ItemValue.ToggleValue -> {
            // The switch's checked and enabled states come straight from the item, and changes go
            // to the item's callback. This composable holds no state of its own.
            DriverSwitch(
                checked = value.checked,
                enabled = value.enabled,
                onCheckedChange = value.onCheckedChange
            )
        }
        else -> Unit
    }

    // The chevron does not depend on the value branch, so a row can show both a text or switch
    // value and the chevron.
    if (item.isShowChevronRight) {
        Icon(
            imageVector = ImageVector.vectorResource(Drawables.chevronRight),
            contentDescription = null,
            tint = DriverTheme.colorsLegacy.textOnMain
        )
    }
}
