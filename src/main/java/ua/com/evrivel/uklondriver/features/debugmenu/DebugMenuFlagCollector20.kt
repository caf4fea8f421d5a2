/*
 * Suspends while collecting firebaseCase.supportViberFlow, copying every value onto toggle11
 * through CheckboxSink20.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector20(binding: SettingsBinding) {
    firebaseCase.supportViberFlow.collect(CheckboxSink20(binding))
}
