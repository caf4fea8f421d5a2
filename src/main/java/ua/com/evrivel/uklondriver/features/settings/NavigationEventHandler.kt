/*
 * Turns each settings event from the view model into a side effect on the fragment: it either
 * applies a locale or uses Launcher to open a URL, the status reminder info screen or the passkeys
 * screen.
 */
package ua.com.evrivel.uklondriver.features.settings

import app.ui3.Launcher
import driver.navigation.LoginType
import info.compose.InfoType
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventHandler(
    private val fragment: SettingsFragment
) : FlowCollector<SettingsViewModel.SettingsEvent> {

    /**
     * Collector entry point; delegating lets handleEvent also be invoked directly.
     */
    override suspend fun emit(value: SettingsViewModel.SettingsEvent) = handleEvent(value)

    suspend fun handleEvent(event: SettingsViewModel.SettingsEvent) {
        when (event) {
            is SettingsViewModel.SettingsEvent.ApplyLocale -> fragment.applyLocale(event.locale)
            is SettingsViewModel.SettingsEvent.NavigateToInstallNavigator ->
                Launcher.openUrl(fragment.requireActivity(), event.url)

            // Matched by equality because these events carry no data.
            SettingsViewModel.SettingsEvent.NavigateToStatusReminderInfo ->
                Launcher.startInfoActivity(fragment.requireActivity(), InfoType.OrderChangeStatusReminder)

            SettingsViewModel.SettingsEvent.NavigateToPasskeys ->
                Launcher.startPasskeysActivity(fragment.requireActivity(), LoginType.ALL_PASSKEYS)
        }
    }

}
