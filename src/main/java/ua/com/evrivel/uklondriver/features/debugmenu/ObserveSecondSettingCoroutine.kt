/*
 * Collects debugOrdersScreenTutorialEnabled into toggle3 via FirstSwitchCollector, suspending
 * until the flow completes or the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveSecondSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.debugOrdersScreenTutorialEnabled
        .collect(FirstSwitchCollector(binding))
