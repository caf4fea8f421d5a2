/*
 * Renders the navigation drawer from MainDrawerState. A scrollable column draws each state item
 * with the composable that matches its runtime type, then adds a spacer or a line after it based
 * on its list-item kind. A logout row stays below the scroll area. Every user action goes out
 * through DrawerCallbacks, and the only state remembered here is the scroll position.
 */
package app.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.analytics.impl.R

import app.main.state.ActivitiesItem
import app.main.state.ActionsItem
import app.main.state.BadgeItem
import app.main.state.DebugMenuItem
import app.main.state.ListItemKinds
import app.main.state.MainDrawerState
import app.main.state.MenuItem
import app.main.state.Profile
import app.main.state.WalletItem

import app.theme4.AppColors
import app.theme4.AppDimens

import app.ui.components.Divider

import locale.stringResourceWithArgs

import ui.theme.DriverTheme

@Composable
fun DrawerContent(
    drawerContentState: MainDrawerState,
    callbacks: DrawerCallbacks
) {
    // The outer column fills the drawer and paints the main background behind both the scroll area
    // and the logout row.
    Column(Modifier.fillMaxSize().background(color = DriverTheme.colorsLegacy.backgroundMain)) {
        // weight(1f) gives the scrolling list all height left after the logout row, so logout
        // stays visible however many items there are.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {

            drawerContentState.items.forEach {

                // The first matching branch wins, so a type matching more than one branch gets the
                // earlier one. DebugMenuItem is styled inside the MenuItem branch with a red icon
                // tint. Items matching no branch draw nothing but still reach the divider step
                // below.
                when (it) {
                    is Profile -> ProfileDrawerItem(
                        item = it,
                        onClick = callbacks.onDrawerItemClick
                    )

                    is WalletItem -> DrawerItem(
                        titleRes = it.titleResId,
                        subtitle = stringResourceWithArgs(R.string.wallet_balance, it.balance, it.currencySymbol),
                        iconRes = it.iconResId,
                        subtitleColor = if (it.isNegative) AppColors.redLight else DriverTheme.colorsLegacy.textOnMain,
                        onClick = { callbacks.onDrawerItemClick(it) },
                    )

                    is ActivitiesItem -> DrawerItem(
                        titleRes = it.titleResId,
                        subtitle = it.currentValue,
                        showBadge = it.hasBadge,
                        iconRes = it.iconResId,
                        subtitleColor = DriverTheme.colorsLegacy.textOnMain,
                        onClick = { callbacks.onDrawerItemClick(it) },
                    )

                    is BadgeItem -> DrawerItem(
                        titleRes = it.titleResId,
                        showBadge = it.hasBadge,
                        iconRes = it.iconResId,
                        onClick = { callbacks.onDrawerItemClick(it) },
                    )

                    is MenuItem -> DrawerItem(
                        titleRes = it.titleResId,
                        iconTint = if (it is DebugMenuItem) AppColors.redLight else DriverTheme.colorsLegacy.textOnCard,
                        iconRes = it.iconResId,
                        onClick = { callbacks.onDrawerItemClick(it) },
                    )

                    is ActionsItem -> ActionsDrawerItem(
                        onTechSupportClick = callbacks.onTechSupportClick,
                        onSosClick = callbacks.onSosClick,
                    )

                    else -> {}
                }

                // This check runs separately from the rendering above, so an item can draw content
                // and also get a separator. Row kinds get a space8 spacer, Header kinds get a line
                // divider, and any other item gets nothing.
                when (it) {
                    is ListItemKinds.Row -> SectionDivider()
                    is ListItemKinds.Header -> ItemDivider()
                    else -> {}
                }

            }
        }
        // Lies outside the scrolling column, so it is never scrolled away.
        TitleDrawerItem(titleRes = R.string.logout, onClick = callbacks.onLogoutClick)
    }
}

@Composable
private fun ItemDivider() {
    Divider()
}

@Composable
private fun SectionDivider() {
    Spacer(Modifier.height(AppDimens.space8))
}
