/*
 * Draws a compact row with an optional icon and badge on the left, a small label above a larger
 * value, and an optional divider along the bottom edge, all driven by the fields of
 * TitleDescriptionSmallItem. The outer Box stacks the divider over the row, and each optional
 * piece is included only when its item field is set.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun TitleDescriptionSmall(
    modifier: Modifier = Modifier,
    item: TitleDescriptionSmallItem,
    onClick: (() -> Unit)? = null
) {
    // Because Box stacks its children, the divider is drawn over the row's bottom edge and does
    // not add height below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = item.minHeight)
                .let {
                    // Background and clickable come before padding, so the colour and the touch
                    // area both fill the padded row, while the content sits inside the padding.
                    if (item.background == null) it else it.background(item.background)
                }
                .let { if (onClick == null) it else it.clickable(onClick = onClick) }
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space8,
                    end = AppDimens.space12,
                    bottom = AppDimens.space8
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon column appears only when drawableRes is set; otherwise the text starts
            // right at the left padding. The fixed 44 width keeps text aligned across rows that
            // have icons.
            if (item.drawableRes != null) {
                Box(
                    modifier = Modifier.width(AppDimens.space44),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This inner Box wraps just the icon, so the badge's TopEnd alignment places
                    // it on the icon's corner rather than the column's.
                    Box {

                        Image(
                            painter = painterResource(id = item.drawableRes),
                            contentDescription = "",
                            modifier = Modifier.let {
                                // When originalIconSize is true, the painter keeps its own size;
                                // otherwise the icon is forced to textSize24Alt.
                                if (item.originalIconSize) it else it.size(AppDimens.textSize24Alt)
                            },
                            colorFilter = item.drawableColor?.let {
                                ColorFilter.tint(it)
                            }
                        )

                        // The badge sits inside the drawableRes check, so it never shows without
                        // an icon.
                        if (item.showBadge) {
                            Image(
                                painter = painterResource(app.mocklocation.Drawables.defaultBadge),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd)
                            )
                        }
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label falls back to textOnMain when textColor is null; the value text below
                // has no colour override.
                Text(
                    text = item.text,
                    color = item.textColor ?: DriverTheme.colorsLegacy.textOnMain,
                    fontSize = AppDimens.textSize14
                )
                Text(
                    text = item.value,
                    modifier = Modifier.padding(top = AppDimens.space6),
                    color = DriverTheme.colorsLegacy.textOnCard,
                    fontSize = AppDimens.titleTextSize
                )
            }
        }

        // The 12 start and end insets match the row's horizontal padding, so the divider lines up
        // with the content.
        if (item.isShowDivider) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppDimens.space12,
                        top = AppDimens.spaceNone,
                        end = AppDimens.space12,
                        bottom = AppDimens.spaceNone
                    ),

                )
        }
    }
}
