package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Suspends until debugLocalNotificationOnBackground ends or the caller is cancelled.
 */
suspend fun ObserveFirstSettingCoroutineFlow(
    activity: DebugMenuActivity,
    binding: SettingsBinding2
) =
    activity.viewModel.debugLocalNotificationOnBackground
        .collect(DebugMenuSwitchBinder(binding))
