/*
 * Shows a titled bottom sheet with one tappable row per contact string, separated by dividers. A
 * tap hands closeBottomSheet a lambda that calls onContactSupportClicked with that contact, so the
 * caller decides when it runs.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.DriverTheme

@Composable
fun ContactBottomSheetDialog(
    title: String,
    contacts: List<String>,
    closeBottomSheet: (() -> Unit) -> Unit,
    onContactSupportClicked: (String) -> Unit
){
    BottomSheet(title ) {

        LazyColumn(modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundMain)) {
            itemsIndexed(contacts) { index, contact ->
                TitleValue(
                    item = TitleValueItem(text = contact),
                    onClick = { closeBottomSheet{ onContactSupportClicked(contact)}},
                )
                // Dividers go only between rows: with three contacts, indices 0 and 1 get one and
                // index 2 does not.
                if (index != contacts.size - 1) {
                    Divider()
                }
            }
        }

    }
}
