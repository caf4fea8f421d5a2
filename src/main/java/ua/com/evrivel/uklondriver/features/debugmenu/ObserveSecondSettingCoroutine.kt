package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2

/**
 * Mirrors debugOrdersScreenTutorialEnabled onto toggle3; suspends until the flow ends.
 */
suspend fun ObserveSecondSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding2) =
    activity.viewModel.debugOrdersScreenTutorialEnabled
        .collect(FirstSwitchCollector(binding))
