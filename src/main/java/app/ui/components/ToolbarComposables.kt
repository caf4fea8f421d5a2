/*
 * Holds the empty row-scoped composable that BaseToolbar uses as default actions.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ToolbarComposables {
    val lambda1: @Composable() (RowScope.() -> Unit) = {}
}
