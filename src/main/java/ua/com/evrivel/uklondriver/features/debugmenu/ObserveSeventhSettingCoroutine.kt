/*
 * Collects ordersFilter into toggle1 via SixthSwitchCollector, suspending until the flow ends or
 * the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveSeventhSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.ordersFilter
        .collect(SixthSwitchCollector(binding))
