/*
 * Suspends while collecting firebaseCase.ticketRouteComplaintFlow, copying every value onto
 * toggle14 through CheckboxSink2.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector2(binding: SettingsBinding) {
    firebaseCase.ticketRouteComplaintFlow.collect(CheckboxSink2(binding))
}
