package icons

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.analytics.impl.DrawableIds

/** The icons of toolbar action buttons; [content] draws the icon inside an IconButton. */
enum class ToolbarIcons(@DrawableRes private val iconRes: Int) {
    Info(DrawableIds.icInfo);

    val content: @Composable () -> Unit
        get() = { Icon(painter = painterResource(iconRes), contentDescription = null) }
}
