package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Mirrors kyivCityZhitomirskaFilterEnabled onto toggle9; suspends until the flow ends.
 */
suspend fun ObserveSixthSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.kyivCityZhitomirskaFilterEnabled
        .collect(FifthSwitchCollector(binding))
