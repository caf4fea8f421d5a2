/*
 * Draws a full-width row with a title and a description stacked on the left and an optional image
 * on the right, followed by an optional divider, all driven by one item. The image is the only
 * part that reacts to taps and calls onClick. Item colors that are null fall back to the theme's
 * main text color.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun TitleDescriptionActionButton(
    item: TitleDescriptionActionButtonItem,
    onClick: (() -> Unit)? = null,
) {
    // The item's minimum height holds the row open for short text, and SpaceBetween pushes the
    // text column and the image to opposite edges.
    Row(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = item.minHeight)
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space8,
                end = AppDimens.space12,
                bottom = AppDimens.space8
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(start = AppDimens.space12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                color = item.titleColor ?: DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
                textAlign = TextAlign.Start
            )
            Text(
                text = item.description,
                color = item.descriptionColor ?: DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
                textAlign = TextAlign.Start
            )
        }
        // Without drawableRightRes no image is drawn, so nothing in the row is clickable and
        // onClick is never reached.
        item.drawableRightRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = AppDimens.space10, vertical = AppDimens.space8)
                    .clickable(onClick = { onClick?.invoke() })
            )
        }

    }

    // The divider is emitted after the Row as a sibling, so its position depends on the caller's
    // layout, usually a Column.
    if (item.isShowDivider) {
        Divider(modifier = Modifier.padding(horizontal = AppDimens.space12, vertical = AppDimens.spaceNone))
    }

}
