/*
 * Suspends while collecting firebaseCase.bearingFromCoordinateFlow, copying every value onto
 * toggle12 through CheckboxSink5.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector5(binding: SettingsBinding) {
    firebaseCase.bearingFromCoordinateFlow.collect(CheckboxSink5(binding))
}
