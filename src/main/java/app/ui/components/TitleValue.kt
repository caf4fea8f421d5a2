/*
 * Draws one row with a title on the left and, on the right, a text value or an icon, over a card
 * background with an optional click handler and an optional bottom divider. The content comes from
 * a TitleValueItem, taken from whichever of three nullable parameters is set first. An outer Box
 * holds the row and lets the divider sit over its bottom edge. Inside, an optional left icon comes
 * first, then a row spread with SpaceBetween that holds the title group and the value.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens
import ui.theme.DriverTheme

/**
 * Callers may pass the content as item, title or titleItem. All three are nullable, but at least
 * one must be non-null.
 */
@Composable
fun TitleValue(
    modifier: Modifier = Modifier,
    item: TitleValueItem? = null,
    showDivider: Boolean = false,
    dividerStart: Dp = AppDimens.spaceNone,
    onClick: (() -> Unit)? = null,
    title: TitleValueItem? = null,
    titleItem: TitleValueItem? = null,
) {
    // The order of precedence is item, then title, then titleItem. If all three are null,
    // requireNotNull throws IllegalArgumentException. The local name shadows the parameter, so the
    // rest of the body sees the resolved non-null value.
    val item = requireNotNull(item ?: title ?: titleItem)
    // remember keeps one interaction source across recompositions, so ripple state is not lost
    // when the row redraws.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after clickable in the chain. This makes the whole padded row, background
        // included, the touch and ripple area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = item.minHeight)
                .background(item.backgroundColor ?: DriverTheme.colorsLegacy.backgroundCard)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = onClick != null
                ) {
                    // With onClick null, clickable is disabled and shows no ripple. The check also
                    // lets the nullable lambda be invoked.
                    if (onClick != null) {
                        onClick()
                    }
                }
                .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left icon appears only when drawableLeftRes is set. It is tinted only when
            // drawableLeftTint is given; otherwise its own colors are used.
            item.drawableLeftRes?.let { drawable ->
                Image(
                    painter = painterResource(drawable),
                    contentDescription = "",
                    modifier = Modifier
                        .size(AppDimens.textSize24Alt),
                    colorFilter = item.drawableLeftTint?.let { tint ->
                        ColorFilter.tint(tint)
                    }
                )
            }

            // A 10 dp start gap is added only when a left icon precedes the text, so text without
            // an icon starts flush.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (item.drawableLeftRes == null) AppDimens.spaceNone else AppDimens.space10
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row gives weighted children whatever width is left after measuring the
                // unweighted ones. When halfSizeValue is false, the value is measured first at its
                // natural width and this group takes the rest. When it is true, both have weight
                // .5, so 300 dp of space splits 150/150.
                Row(
                    modifier = Modifier.weight(.5f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Color and font size fall back to theme defaults separately when textStyle or
                    // the matching field is null.
                    Text(
                        text = item.text,
                        color = item.textStyle?.color ?: DriverTheme.colorsLegacy.textOnMain,
                        fontSize = item.textStyle?.fontSize ?: AppDimens.titleTextSize
                    )

                    // The tooltip sits just after the title inside the same left-hand group.
                    if (item.tooltip != null) {
                        TooltipPopup(
                            modifier = Modifier.padding(start = AppDimens.space10),
                            label = TooltipPopupItem(
                                value = item.tooltip.value,
                                callback = item.tooltip.callback
                            )
                        )
                    }
                }


                // The value is handled by its runtime type: String, AnnotatedString, or null. A
                // value of any other type draws nothing on the right.
                if (item.value is String) {
                    // Only the String branch applies valueStyle's font size.
                    Text(
                        text = item.value,
                        modifier = Modifier
                            .padding(
                                start = AppDimens.space10
                            )
                            .then(
                                if (item.halfSizeValue) {
                                    Modifier.weight(.5f)
                                } else {
                                    Modifier
                                }
                            ),
                        color = item.valueColor ?: DriverTheme.colorsLegacy.textOnCard,
                        fontSize = item.valueStyle?.fontSize ?: AppDimens.titleTextSize,
                        textAlign = TextAlign.End
                    )
                } else if (item.value is AnnotatedString) {
                    // An AnnotatedString value always uses titleTextSize and ignores valueStyle.
                    Text(
                        text = item.value,
                        modifier = Modifier
                            .padding(
                                start = AppDimens.space10
                            )
                            .then(
                                if (item.halfSizeValue) {
                                    Modifier.weight(.5f)
                                } else {
                                    Modifier
                                }
                            ),
                        color = item.valueColor ?: DriverTheme.colorsLegacy.textOnCard,
                        fontSize = AppDimens.titleTextSize,
                        textAlign = TextAlign.End
                    )
                } else if (item.value == null) {
                    // The right icon is shown only when there is no value, so drawableRightRes is
                    // ignored whenever a value is present.
                    item.drawableRightRes?.let { drawable ->
                        Image(
                            painter = painterResource(drawable),
                            contentDescription = "",
                            modifier = Modifier
                                .size(AppDimens.textSize24Alt),
                            colorFilter = item.drawableRightTint?.let { tint ->
                                ColorFilter.tint(tint)
                            }
                        )
                    }
                }
            }
        }

        // The divider is aligned to the bottom of the Box, so it overlays the row instead of
        // adding height. dividerStart is used as horizontal padding, so it insets both ends by the
        // same amount.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = dividerStart),
                thickness = AppDimens.space1
            )
        }
    }
}
