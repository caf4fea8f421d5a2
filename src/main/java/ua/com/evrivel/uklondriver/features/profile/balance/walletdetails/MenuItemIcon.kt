/*
 * Draws the toolbar menu icon, tinted light red, and shows a badge on it only when the view
 * state's menu item asks for one.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import androidx.compose.runtime.Composable
import app.ui.components.BadgedIcon
import app.theme4.AppColors
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState

internal class MenuItemIcon(
    private val viewState: ViewState,
) {
    @Composable
    operator fun invoke() {
        BadgedIcon(
            icon = R.drawable.icon_more_points,
            iconTint = AppColors.redLight,
            showBadge = viewState.menuItem?.hasBadge == true,
        )
    }
}
