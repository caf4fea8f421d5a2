package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Mirrors debugWebviewInputIsHidden onto toggle2; suspends until the flow ends.
 */
suspend fun ObserveThirdSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.debugWebviewInputIsHidden
        .collect(SecondSwitchCollector(binding))
