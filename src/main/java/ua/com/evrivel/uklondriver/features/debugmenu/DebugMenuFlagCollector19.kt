/*
 * Suspends while collecting firebaseCase.modifyEtherProductTypeVisibilityFlow, copying every value
 * onto toggle16 through CheckboxSink19.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding

internal suspend fun DebugMenuActivity.DebugMenuFlagCollector19(binding: SettingsBinding) {
    firebaseCase.modifyEtherProductTypeVisibilityFlow.collect(CheckboxSink19(binding))
}
