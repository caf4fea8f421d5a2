/*
 * Pairs each permission kind with the drawable and title string resource ids used to show it. The
 * sealed class has exactly three object cases, so a when over it can be exhaustive without an else
 * branch.
 */
package app.permission2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

/**
 * Marked stable so Compose can skip recomposition when the same case is passed again.
 */
@Stable
sealed class PermissionInfo(
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int
) {
    data object Location :
        PermissionInfo(
            drawableResId = DrawableIds.locationIcon,
            titleResId = StringResources.locationPermissionTitle
        )

    data object Notification :
        PermissionInfo(
            drawableResId = DrawableIds.notificationIcon,
            titleResId = StringResources.notificationPermissionTitle
        )

    data object Overlay : PermissionInfo(
        drawableResId = DrawableIds.overlayIcon,
        titleResId = StringResources.overlayPermissionTitle
    )
}
