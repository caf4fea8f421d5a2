/*
 * Provides one lazy-list item lambda that draws a fixed-height header strip with a tinted logo
 * centred in it.
 */
package app.ui.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import ui.theme.DriverTheme

object WalletDetailsComposables {
    /**
     * Both backgrounds are applied before the padding, so they cover the full height. The main
     * colour is drawn first, then the card colour with only the top corners rounded, because the
     * bottom corners default to zero. The main colour shows behind those rounded corners.
     */
    val itemComposable: (@Composable LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.space56)
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .background(
                    DriverTheme.colorsLegacy.backgroundCard,
                    RoundedCornerShape(AppDimens.space12, AppDimens.space12),
                )
                .padding(top = AppDimens.space10),
            contentAlignment = Alignment.TopStart,
        ) {
            // Centre alignment overrides the box's TopStart and places the logo in the middle of
            // the area left below the top padding. The tint recolours it with textOnMain.
            Image(
                painter = painterResource(id = R.drawable.ic_logo_pirk_online),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain),
            )
        }
    }
}
