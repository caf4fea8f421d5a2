/*
 * Holds one reusable composable lambda that draws an icon inside a row.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.mocklocation.Drawables

internal object ComposableSingletons {
    /**
     * Color.Unspecified keeps the vector's own colors untinted, and the null contentDescription
     * marks the icon as decorative for accessibility services.
     */
    internal val iconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = Drawables.ic_google_pay),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
