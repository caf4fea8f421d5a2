/*
 * Shows a country picker: a toolbar whose back navigation calls onBackClicked, above a scrolling
 * list with one selectable row per country. The screen keeps no selection state of its own. Each
 * row's highlight comes from the item's isSelected flag, and a tap only reports the item through
 * onItemSelected, so the caller must pass an updated list for the highlight to move.
 */
package jalritia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.countryselection.CountrySelectionUiItem
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.NavigationConfig
import app.ui.components.SelectableText
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun JalriTiaScreen(
    countries: List<CountrySelectionUiItem>,
    onItemSelected: (CountrySelectionUiItem) -> Unit,
    onBackClicked: () -> Unit,
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.select_country),
                navigationConfig = NavigationConfig(callback = { onBackClicked() }),
            )
        },
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                LazyColumn {
                    // Rows are keyed by isoCode so Compose keeps each row's identity when the list
                    // changes or is reordered; lazy lists require unique keys, so two items with
                    // the same isoCode are not allowed.
                    items(
                        items = countries,
                        key = { item: CountrySelectionUiItem -> item.isoCode },
                    ) { item ->
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The click lambda captures this row's item, so the callback receives
                            // exactly the country that was tapped.
                            SelectableText(item.title, item.isSelected) { onItemSelected.invoke(item) }
                            // A divider follows every row, including the last one.
                            Divider()
                        }
                    }
                }
            }
        },
    )
}
