/*
 * Collects kikEnabled into toggle20 via ThirdSwitchCollector, suspending until the flow completes
 * or the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveFourthSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.kikEnabled
        .collect(ThirdSwitchCollector(binding))
