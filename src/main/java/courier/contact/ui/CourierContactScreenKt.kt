/*
 * Renders a contacts screen from a CourierContactScreenState: a toolbar with the localized
 * contacts title and a back action, above a lazy column with one CourierContact row per contact.
 * Clicks and back presses leave through the two callbacks, and the screen keeps no state of its
 * own.
 */
package courier.contact.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.impl.StringResources
import app.chat3.Contact
import app.chat3.isRecipient
import components.BaseToolbar
import app.ui.components.NavigationConfig
import courier.contact.views.CourierContact
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun CourierContactScreen(screenState: CourierContactScreenState, onContactClick: (Contact) -> Unit, onBackPressed: () -> Unit) {
    Scaffold(
            topBar = {
                BaseToolbar(
                        title = stringResource(StringResources.contactsTitle),
                        navigationConfig = NavigationConfig(
                                callback = onBackPressed,
                        )
                )
            },
            content = { padding ->
                Surface(modifier = Modifier.fillMaxSize().padding(padding), color = DriverTheme.colorsLegacy.backgroundMain) {
                    // indexOfFirst gives -1 when no contact is a recipient, so no row is forced to
                    // show a header. For contacts [A, B, C] where B and C are recipients, the
                    // value is 1, so only B gets it.
                    val firstRecipientIndex = screenState.contacts.indexOfFirst { contact -> contact.isRecipient }
                    LazyColumn {
                        // Items are keyed by their position in the list
                        items(count = screenState.contacts.size, key = { index -> index }) { index ->
                            val contact: Contact = screenState.contacts[index]
                            // The highlight flag is the same for every row, and each click passes
                            // that row's own contact.
                            CourierContact(contact, isHighlighted = screenState.isMultipleRecipients, isHeaderForced = index == firstRecipientIndex, onContactClick = { onContactClick(contact) })
                        }
                    }
                }
            }
    )
}
