/*
 * Defines one composable lambda that draws the main-screen vector icon tinted black.
 */
package app.courier.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.analytics.impl.DrawableIds
import app.theme4.AppColors

private object MainScreenComposables {

    /**
     * Stored in a val, so every access returns the same lambda instance. The vector resource is
     * resolved only when the lambda runs inside a composition.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(DrawableIds.mainScreenIcon),
            contentDescription = "",
            tint = AppColors.black,
        )
    }
}
