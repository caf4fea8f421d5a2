/*
 * Holds a shared toolbar content lambda that draws nothing in its row.
 */
package delivery.quatato

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object QuataToSingletons {
    val toolbarContent: @Composable RowScope.() -> Unit = {}
}
