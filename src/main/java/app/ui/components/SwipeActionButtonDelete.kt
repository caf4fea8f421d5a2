/*
 * Renders the delete action revealed behind a swiped row as a fixed-width tappable box with a
 * centred delete icon.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.mocklocation.Drawables
import app.ui.SwipeUtils
import courier.main.animation.clickableRipple
import ui.theme.DriverTheme

@Composable
fun SwipeActionButtonDelete(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .width(SwipeUtils.swipeWidth)
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .clickableRipple(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A null content description makes the icon purely decorative for accessibility services.
        Icon(
            painter = painterResource(Drawables.delete),
            contentDescription = null,
            tint = DriverTheme.colorsLegacy.textOnMain
        )
    }
}
