/*
 * Gives each screen tab its localized title through stringResource, so it can only be called from
 * a composable.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import androidx.compose.runtime.Composable
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.servicemessages.ScreenState.ScreenTab

@Composable
internal fun ScreenTab.title(): String = when (this) {
    ScreenTab.MESSAGES -> stringResource(R.string.settings_notifications)
    ScreenTab.TICKETS_HISTORY -> stringResource(R.string.notifications_tickets_history_heading)
}
