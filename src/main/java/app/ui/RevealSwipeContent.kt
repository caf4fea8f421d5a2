/*
 * Provides two empty composable row slots for start and end actions.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object RevealSwipeContent {
    val startActionContent: @Composable RowScope.() -> Unit = {}
    val endActionContent: @Composable RowScope.() -> Unit = {}
}
