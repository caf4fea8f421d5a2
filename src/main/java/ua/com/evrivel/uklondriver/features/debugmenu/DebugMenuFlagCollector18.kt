/*
 * Suspends while collecting firebaseCase.deliveryFlowEnabled, copying every value onto toggle5
 * through CheckboxSink18.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector18(binding: SettingsBinding) {
    firebaseCase.deliveryFlowEnabled.collect(CheckboxSink18(binding))
}
