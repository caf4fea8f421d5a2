/*
 * Collects debugWebviewInputIsHidden into toggle2 via SecondSwitchCollector, suspending until the
 * flow completes or the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveThirdSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.debugWebviewInputIsHidden
        .collect(SecondSwitchCollector(binding))
