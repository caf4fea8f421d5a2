package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Mirrors kikEnabled onto toggle20; suspends until the flow ends.
 */
suspend fun ObserveFourthSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.kikEnabled
        .collect(ThirdSwitchCollector(binding))
