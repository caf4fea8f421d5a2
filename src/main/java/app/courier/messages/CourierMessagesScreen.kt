/*
 * Shows the courier messages screen: a toolbar with a back action above a themed surface that
 * holds the messages. MessagesScreen supplies the scaffold and decides whether any content appears
 * at all. MessagesContent then chooses between a lazily built list and an empty-state view.
 */
package app.courier.messages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.ui.components.BaseToolbar
import app.ui.components.CourierMessage
import app.ui.components.CourierMessageItem
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun MessagesScreen(
    messages: List<CourierMessageItem>?,
    onBack: () -> Unit,
) {
    // Applying innerPadding from the Scaffold keeps the surface from sitting under the top bar.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.messagesTitle),
                navigation = NavigationConfig(callback = onBack)
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                // Null and empty mean different things here: a null list leaves the surface blank,
                // while an empty list shows the empty-state view.
                if (messages != null) {
                    MessagesContent(messages)
                }
            }
        }
    )
}

@Composable
private fun MessagesContent(messages: List<CourierMessageItem>) {
    if (messages.isNotEmpty()) {
        LazyColumn {
            // LazyColumn composes only the rows in view, with one CourierMessage per item in list
            // order.
            items(messages) { message ->
                CourierMessage(message)
            }
        }
    } else {
        // An empty list shows a title, a hint and a picture instead of a blank area.
        InfoView(
            item = InfoViewItem(
                title = stringResource(StringResources.messagesEmptyTitle),
                description = stringResource(StringResources.messagesEmptyHint),
                imageRes = DrawableIds.messagesEmptyImage
            )
        )
    }
}
