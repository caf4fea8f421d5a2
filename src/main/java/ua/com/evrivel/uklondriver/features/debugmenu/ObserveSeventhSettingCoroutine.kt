package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Mirrors ordersFilter onto toggle1; suspends until the flow ends.
 */
suspend fun ObserveSeventhSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.ordersFilter
        .collect(SixthSwitchCollector(binding))
