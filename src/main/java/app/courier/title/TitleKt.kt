/*
 * Draws a title bar: a full-width row at least space64 tall that holds an optional icon, a title
 * with an optional one-line description, an optional tooltip, and trailing content supplied by the
 * caller, with an optional divider along the bottom edge. Title reads every display choice from a
 * TitleItem and passes the tooltip to TooltipIcon. TooltipIcon shows either a popup or a plain
 * tappable icon, depending on whether the tooltip has a value.
 */
package app.courier.title

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.AppDimens
import app.ui.components.Divider
import app.ui.components.TooltipPopup
import app.ui.components.TooltipPopupItem
import courier.main.animation.noRippleClickable
import ui.theme.DriverTheme

@Composable
fun Title(
    item: TitleItem,
    rightContent: @Composable RowScope.() -> Unit
) {
    // Box stacks its children, so the divider is drawn over the row's bottom edge instead of below
    // it, and the bar does not grow taller.
    Box {
        Row(
            modifier = Modifier.fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.space64)
                .background(color = DriverTheme.colorsLegacy.backgroundMain),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this left group only the width left after rightContent is measured,
            // so the left group shrinks and the trailing content stays on screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = AppDimens.space10,
                        top = AppDimens.space8,
                        bottom = AppDimens.space8
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // When iconRes is null no icon is drawn, and the text column follows the row's
                // start padding directly.
                item.iconRes?.let { iconRes ->
                    Icon(
                        imageVector = ImageVector.vectorResource(id = iconRes),
                        modifier = Modifier
                            .size(AppDimens.textSize24Alt)
                            .align(Alignment.CenterVertically),
                        contentDescription = "",
                        tint = item.iconColor
                    )
                }

                // weight(1f, false) caps the column at the remaining width without forcing it to
                // fill that width. The tooltip therefore sits right after the text instead of at
                // the far end, and long text ellipsizes before it can push the tooltip out.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f, false)
                        .padding(
                            start = AppDimens.space12,
                            end = AppDimens.space8
                        )
                ) {
                    // The title wraps up to titleMaxLines and then ends with an ellipsis, while
                    // the description below it is always limited to one line.
                    Text(
                        modifier = Modifier.wrapContentSize(),
                        text = item.title,
                        color = DriverTheme.colorsLegacy.textOnMain,
                        fontSize = AppDimens.titleTextSize,
                        maxLines = item.titleMaxLines,
                        overflow = TextOverflow.Ellipsis
                    )
                    item.description?.let { description ->
                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = description,
                            color = DriverTheme.colorsLegacy.textOnCard,
                            fontSize = AppDimens.textSize14,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                item.tooltip?.let { tooltip ->
                    TooltipIcon(tooltip)
                }
            }
            // rightContent runs in the outer RowScope, so its weight or align calls act on the
            // whole bar. SpaceBetween places it at the end.
            rightContent()
        }

        // The divider's horizontal inset comes from the item, so each title can set its own inset.
        if (item.isShowDivider) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = item.dividerPadding),
                thickness = AppDimens.space1
            )
        }
    }

}

/**
 * When tooltip.value is non-null, the tooltip becomes a TooltipPopup that gets the same icon and
 * callback. Otherwise only the icon is drawn, and a tap calls the callback if one is set, without
 * a ripple.
 */
@Composable
private fun RowScope.TooltipIcon(tooltip: TitleItem.Tooltip) {
    // A tooltip that carries its own modifier is drawn with that modifier. Only tooltips
    // with a null modifier get the default start padding and vertical centering.
    run {
        val modifier = tooltip.modifier ?: Modifier
            .padding(start = AppDimens.space10)
            .align(Alignment.CenterVertically)
        if (tooltip.value != null) {
            TooltipPopup(
                modifier = modifier,
                item = TooltipPopupItem(
                    value = tooltip.value,
                    iconRes = tooltip.iconRes,
                    callback = tooltip.callback
                )
            )
        } else {
            // A null contentDescription makes accessibility services treat this tappable icon as
            // decorative.
            Icon(
                painter = painterResource(id = tooltip.iconRes),
                modifier = modifier.noRippleClickable { tooltip.callback?.invoke() },
                contentDescription = null,
                tint = DriverTheme.colorsLegacy.textOnMain
            )
        }
    }
}
