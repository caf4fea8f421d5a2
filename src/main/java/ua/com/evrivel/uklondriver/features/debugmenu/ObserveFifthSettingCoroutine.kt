package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Mirrors kyivCityFromEnabled onto toggle8; suspends until the flow ends.
 */
suspend fun ObserveFifthSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.kyivCityFromEnabled
        .collect(FourthSwitchCollector(binding))
