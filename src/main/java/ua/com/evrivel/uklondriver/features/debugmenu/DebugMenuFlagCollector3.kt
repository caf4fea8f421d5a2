/*
 * Suspends while collecting firebaseCase.covidAlertEnabledFlow, copying every value onto toggle13
 * through CheckboxSink3.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector3(binding: SettingsBinding) {
    firebaseCase.covidAlertEnabledFlow.collect(CheckboxSink3(binding))
}
