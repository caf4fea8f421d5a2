/*
 * Holds two composable lambdas as values rather than functions, so they can be passed straight
 * into content slots. iconComposable draws a vector icon tinted with the light red colour.
 * stickyHeaderComposable is an extension on LazyItemScope, so it can only be invoked as the
 * content of a lazy list item. Neither one has a content description, so accessibility services
 * treat both images as decorative.
 */
package walletdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import app.analytics.impl.DrawableIds
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens

/**
 * Composables used by the courier wallet details screen.
 */
internal object WalletDetailsComposables {

    val iconComposable: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(DrawableIds.`heavy-decrease`),
            contentDescription = null,
            tint = AppColors.redLight
        )
    }

    /**
     * Sticky header with rounded top corners and a centred tinted icon.
     */
    val stickyHeaderComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.heightHeader)
                .background(DriverTheme.colorsLegacy.surface)
                .background(
                    color = DriverTheme.colorsLegacy.primary,
                    shape = RoundedCornerShape(AppDimens.space12, AppDimens.space12)
                )
                .padding(
                    top = AppDimens.space10
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The surface background fills the whole box first, and the primary background is
            // drawn over it with only the top two corners rounded, since this RoundedCornerShape
            // call leaves the bottom corners at zero. The top padding comes after both
            // backgrounds, so they still cover the full height while the centred image moves down
            // by space10.
            Image(
                painter = painterResource(DrawableIds.`notification-light`),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.onSurface)
            )
        }
    }
}
