/*
 * Collects kyivCityZhitomirskaFilterEnabled into toggle9 via FifthSwitchCollector, suspending
 * until the flow completes or the caller is cancelled.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

suspend fun ObserveSixthSettingCoroutineFlow(activity: DebugMenuActivity, binding: SettingsBinding) =
    activity.viewModel.kyivCityZhitomirskaFilterEnabled
        .collect(FifthSwitchCollector(binding))
