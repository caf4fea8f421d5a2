/*
 * Draws an icon centered in a box and, when asked, overlays a badge icon in the box's top-end
 * corner. The box takes the caller's modifier, so its size decides how far the corner badge sits
 * from the centered icon.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import app.mocklocation.Drawables
import app.theme4.AppDimens

@Composable
fun BadgedIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconTint: Color = Color.Unspecified,
    showBadge: Boolean,
    badgeTint: Color = Color.Unspecified,
    @DrawableRes badgeIcon: Int = Drawables.defaultBadge,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The main icon is loaded as a vector resource, so the icon id must name a vector
        // drawable. It is drawn at a fixed theme size.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(AppDimens.textSize24Alt)
                .align(Alignment.Center),
            tint = iconTint,
        )
        if (showBadge) {
            // The badge goes through painterResource, which also accepts bitmap drawables. It
            // keeps its intrinsic size through wrapContentSize.
            Icon(
                painter = painterResource(badgeIcon),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopEnd),
                tint = badgeTint,
            )
        }
    }
}
