/*
 * Renders a contacts screen: a toolbar with back navigation above a scrolling list built from
 * screenState.groups, which are laid out in list order. Each group is routed by its ContactSection
 * subtype, either to plain contact rows or to a toggle header followed by animated contact rows.
 * The composable holds no state of its own. Clicks only go out through the callbacks, so a group
 * opens or closes only when the caller passes a new screenState with a different isExpanded.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contacts2.Contact
import app.contacts2.ContactSection
import app.contacts2.DeliveryContactUi
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactViewModel.ContactScreenState
import ui.singletons.ContactSingletons
import ui.theme.DriverTheme

@Composable
fun ContactScreen(
    screenState: ContactScreenState,
    onGroupClick: (ContactSection) -> Unit,
    onItemClick: (DeliveryContactUi) -> Unit,
    onBackPressed: () -> Unit
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.nav_contacts),
                navigation = NavigationConfig(callback = { onBackPressed() })
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = DriverTheme.colorsLegacy.backgroundCard
            ) {
                LazyColumn {
                    // Each group adds its own lazy items straight into the one LazyColumn, so
                    // sections sit next to each other with no nesting.
                    screenState.groups.forEach { group ->
                        when (group) {
                            is ContactSection.Common -> commonGroup(group, onItemClick)
                            is ContactSection.ExpandCollapse -> expandCollapseGroup(group, onGroupClick, onItemClick)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Takes any ContactSection and adds one lazy item per contact, with no header, so every contact in
 * the group is always shown.
 */
private fun LazyListScope.commonGroup(group: ContactSection, onItemClick: (DeliveryContactUi) -> Unit) {
    group.contacts.forEach { contact ->
        item {
            Contact(item = contact, callback = { onItemClick(contact) })
        }
    }
}

private fun LazyListScope.expandCollapseGroup(
    group: ContactSection.ExpandCollapse,
    onGroupClick: (ContactSection) -> Unit,
    onItemClick: (DeliveryContactUi) -> Unit
) {
    // A fixed content lambda from ContactSingletons is added as its own item ahead of the toggle
    // row of every expand/collapse group.
    item(content = ContactSingletons.lambda)
    item {
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = R.drawable.ic_phone,
                text = stringResource(R.string.contact_to_evrivel),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                drawableRightRes = if (group.isExpanded) {
                    R.drawable.ic_chevron_up
                } else {
                    R.drawable.ic_chevron_down
                },
                drawableRightTint = DriverTheme.colorsLegacy.textOnMain
            ),
            onClick = { onGroupClick(group) }
        )
    }
    // Contact rows stay in the list even while collapsed, and AnimatedVisibility hides them. A
    // toggle therefore runs a 250 ms fade plus a vertical grow or shrink instead of rows appearing
    // at once, and a collapsed row takes no height once its exit animation ends.
    group.contacts.forEach { contact ->
        item {
            AnimatedVisibility(
                visible = group.isExpanded,
                enter = fadeIn(animationSpec = tween(250)) +
                    expandVertically(animationSpec = tween(250)),
                exit = fadeOut(animationSpec = tween(250)) +
                    shrinkVertically(animationSpec = tween(250)),
            ) {
                // Passes the tapped contact, not the group, to onItemClick.
                Contact(item = contact, callback = { onItemClick(contact) })
            }
        }
    }
}
