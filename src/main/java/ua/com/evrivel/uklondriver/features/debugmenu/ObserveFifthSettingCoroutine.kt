/*
 * Suspends, collecting kyivCityFromEnabled into toggle8 through FourthSwitchCollector until the
 * flow completes or the calling coroutine is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveFifthSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.kyivCityFromEnabled
        .collect(FourthSwitchCollector(binding))
