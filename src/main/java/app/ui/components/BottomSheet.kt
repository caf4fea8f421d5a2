/*
 * Lays out a titled sheet as a top- and start-aligned column that puts BottomSheetHeader above the
 * caller's content.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun BottomSheet(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHeader(title)
        // Content runs in the column's ColumnScope, so its children stack below the header.
        content()
    }
}
