package uikit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig

/** The toolbar's navigation click. */
data class ToolbarOptions(val onClick: () -> Unit)

/** A titled toolbar whose navigation icon runs options.onClick, with optional trailing actions. */
@Composable
fun Toolbar(
    title: String,
    options: ToolbarOptions,
    actions: @Composable RowScope.() -> Unit = {},
) = BaseToolbar(
    title = title,
    navigationConfig = NavigationConfig(callback = options.onClick),
    actions = actions,
)
