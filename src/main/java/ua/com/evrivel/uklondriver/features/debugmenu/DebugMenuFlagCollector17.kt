/*
 * Collects firebaseCase.deliveryOrderClientInfoFlow into a SeventhSwitchCollector built on the
 * binding, suspending until collection ends.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector17(binding: SettingsBinding) {
    firebaseCase.deliveryOrderClientInfoFlow.collect(SeventhSwitchCollector(binding))
}
