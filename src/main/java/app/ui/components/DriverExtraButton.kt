/*
 * Draws a clickable button whose colors, click action and content all come from one
 * DeferredOrderCitySettingsUseCase item. The outer Surface takes the click and paints
 * colors.surface, and an inner padded box paints colors.background with the same corner radius.
 * Inside that box the item's subtype decides whether an icon or a text label is shown.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun DriverExtraButton(item: DeferredOrderCitySettingsUseCase, modifier: Modifier = Modifier) {
    // Read once so that the surface, the inner background and the icon or text tint all use the
    // same color set.
    val colors = item.colors
    Surface(
        onClick = item.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.space4Fifth),
        color = colors.surface,
    ) {
        // The modifier order matters: size, then padding, then background, so the background is
        // drawn inside the padding and a band of colors.surface, AppDimens.space8 wide, stays
        // visible around the inner rounded box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.space8)
                .background(
                    color = colors.background,
                    RoundedCornerShape(AppDimens.space4Fifth),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Each item is either an icon or a text label.
            when (item) {
                is DeferredOrderCitySettingsUseCase.IconButton -> {
                    // contentDescription is null, so accessibility services get no label for this
                    // icon.
                    Icon(
                        painter = painterResource(id = item.drawableRes),
                        contentDescription = null,
                        tint = colors.content,
                    )
                }

                is DeferredOrderCitySettingsUseCase.TextButton -> {
                    // The explicit fontSize and fontWeight take precedence over the values in
                    // mainStyle.
                    Text(
                        text = item.text,
                        color = colors.content,
                        fontSize = AppDimens.textSize16,
                        fontWeight = FontWeight.Medium,
                        style = DriverTheme.typographyLegacy.mainStyle,
                    )
                }
            }
        }
    }
}
