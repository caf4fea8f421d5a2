/*
 * Suspends, handing each debugLocalNotificationOnBackground value to a DebugMenuSwitchBinder until
 * the flow ends or the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveFirstSettingCoroutineFlow(
    activity: DebugMenuActivity,
    binding: SettingsBinding
) =
    activity.viewModel.debugLocalNotificationOnBackground
        .collect(DebugMenuSwitchBinder(binding))
