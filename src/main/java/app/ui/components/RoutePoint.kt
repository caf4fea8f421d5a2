/*
 * Renders one stop in a vertical route list: a timeline column on the left, and beside it the
 * address, an optional action icon and a status line. RoutePoint builds the row, picks the address
 * style from pointType, and adds DescriptionText for every type except REGULAR_POINT. RouteView
 * draws a point icon between two thin connector segments. It hides the top segment for pointIndex
 * 1 and the bottom one for the last point, so stacked items join into one line that starts and
 * ends at an icon.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.mocklocation.Drawables
import app.theme4.AppColors
import app.theme4.AppDimens
import locale.stringResource
import ui.theme.DriverTheme

@Composable
private fun RoutePointItem.DescriptionText() {
    // Return points are red and not-going points grey; every other type uses the theme's main text
    // color.
    val textColor = when (this.pointType) {
        PointType.RETURN_POINT -> AppColors.redLight
        PointType.NOT_GOING_POINT -> AppColors.grey50
        else -> DriverTheme.colorsLegacy.textOnMain
    }

    // Nothing is drawn when descriptionRes is null, even though RoutePoint calls this for every
    // non-regular point. The row responds to taps only for not-going points, and then calls
    // itemCallback if it is set.
    descriptionRes?.let { desc ->
        Row(
            modifier = Modifier.clickable(
                enabled = pointType == PointType.NOT_GOING_POINT,
                onClick = { itemCallback?.invoke() }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(desc),
                modifier = Modifier.padding(vertical = AppDimens.space4),
                color = textColor,
                fontSize = AppDimens.titleTextSize,
                textAlign = TextAlign.End
            )

            // The check icon appears under the same condition that enables the click, so only the
            // tappable status line shows it.
            if (pointType == PointType.NOT_GOING_POINT) {
                Image(
                    painter = painterResource(Drawables.checkIcon),
                    contentDescription = "",
                    modifier = Modifier.padding(start = AppDimens.space8),
                    colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
                )
            }
        }
    }
}

@Composable
fun RoutePoint(item: RoutePointItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RouteView(item)
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppDimens.space12,
                    top = item.itemVerticalPadding,
                    bottom = item.itemVerticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Regular, return and not-active points take their color from the item's textColor
            // resource. Not-going points ignore that resource and use the card text color with a
            // strike-through instead.
            val textStyle = when (item.pointType) {
                PointType.RETURN_POINT, PointType.REGULAR_POINT, PointType.NOT_ACTIVE_POINT ->
                    TextStyle(color = colorResource(item.textColor))
                PointType.NOT_GOING_POINT -> {
                    TextStyle(
                    color = DriverTheme.colorsLegacy.textOnCard,
                    textDecoration = TextDecoration.LineThrough
                )}
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the address all width left after the optional icon, keeping the
                // icon at the row's end. Long addresses are cut off at two lines.
                Text(
                    text = item.address,
                    modifier = Modifier.weight(1f),
                    fontSize = AppDimens.titleTextSize,
                    maxLines = 2,
                    style = textStyle,
                )
                // The action icon is shown only when actionIconRes is set, and its square size
                // reuses the cardPadding dimension.
                item.actionIconRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(AppDimens.cardPadding)
                    )
                }
            }
            // Regular points never get a status line.
            if (item.pointType != PointType.REGULAR_POINT) {
                item.DescriptionText()
            }
        }
    }
}

@Composable
private fun RouteView(item: RoutePointItem) {
    // For example, an item with pointIndex 1 gets a transparent top segment, so the line begins at
    // its icon. An item with isLastPoint true likewise ends at its icon.
    val topColor = if (item.pointIndex == 1) Color.Transparent else DriverTheme.colorsLegacy.textOnCard
    val bottomColor = if (item.isLastPoint) Color.Transparent else DriverTheme.colorsLegacy.textOnCard
    // The first running point keeps the drawable's own colors; every other point is tinted with
    // the card text color.
    val tintColor: ColorFilter? = when (item.isFirstRunningPoint) {
        true -> null
        false -> ColorFilter.tint(DriverTheme.colorsLegacy.textOnCard)
    }

    Column(
        modifier = Modifier.width(AppDimens.space20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both segments carry weight(1f), so they split the column's spare height equally and keep
        // the icon centered vertically.
        Spacer(
            modifier = Modifier
                .background(color = topColor)
                .width(AppDimens.space2)
                .weight(1f)
        )
        // heightIn() with no arguments adds no height limit, so the icon is measured by its own
        // size.
        Image(
            modifier = Modifier.heightIn(),
            contentScale = ContentScale.FillBounds,
            painter = painterResource(item.routePointDrawableRes),
            contentDescription = "",
            colorFilter = tintColor
        )
        Spacer(
            modifier = Modifier
                .background(color = bottomColor)
                .width(AppDimens.space2)
                .weight(1f)
        )
    }
}
