/*
 * Suspends while collecting firebaseCase.covid19AlertFlow, copying every value onto toggle4
 * through CheckboxSink4.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector4(binding: SettingsBinding) {
    firebaseCase.covid19AlertFlow.collect(CheckboxSink4(binding))
}
