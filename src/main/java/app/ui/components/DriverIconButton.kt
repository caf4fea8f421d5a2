/*
 * Draws a clickable icon centered in a rounded, padded box with a ripple effect. The item's
 * background falls back to the theme's card color, and its tint falls back to none. The caller's
 * modifier is applied first, so any size or position it sets comes before the clip, background,
 * click handler and padding added here.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun DriverIconButton(
    modifier: Modifier = Modifier,
    item: IconButtonItem,
    onClick: () -> Unit,
) {
    // remember keeps the same interaction source across recompositions, so the ripple's press
    // state is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }

    // The clip comes before clickable, so the bounded ripple stays inside the rounded corners. The
    // padding comes after clickable, so the padded area also responds to taps.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(AppDimens.space8Second))
            .background(
                color = item.background ?: DriverTheme.getColorsLegacy().backgroundCard,
                shape = RoundedCornerShape(AppDimens.space8Second)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick,
            )
            .padding(AppDimens.space12),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        // Color.Unspecified draws the painter in its own colors.
        Icon(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            tint = item.tint ?: Color.Unspecified
        )
    }
}
