/*
 * Shows a bottom sheet titled with the navigators string, with one row per navigator showing its
 * logo and title. Tapping a row closes the sheet and then passes the chosen navigator to the
 * callbacks.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.mocklocation.StringRes2
import locale.stringResource
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

@Composable
fun NavigatorsBottomSheet(navigators: List<Navigator>, callbacks: BottomSheetCallbacks) {
    BottomSheet(stringResource(StringRes2.navigators_title)) {
        LazyColumn {
            // Rows are built by index over navigators.size, so an empty list gives a sheet with no
            // rows.
            items(navigators.size) { index ->
                val navigator = navigators[index]
                val text = stringResource(navigator.titleRes)
                // onCloseBottomSheet is called before onNavigatorClicked, so the close request
                // goes out before the selection is handled.
                TitleValue(
                    titleItem = TitleValueItem(drawableLeftRes = navigator.logoRes, text = text),
                    onClick = {
                        callbacks.onCloseBottomSheet()
                        callbacks.onNavigatorClicked(navigator)
                    },
                )
            }
        }
    }
}
