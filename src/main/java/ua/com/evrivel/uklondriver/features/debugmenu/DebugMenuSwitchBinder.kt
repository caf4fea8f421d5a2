/*
 * Keeps the toggle15 switch in the settings binding in step with a Boolean flow. Each emitted
 * value becomes the switch's checked state, so the switch shows the latest value.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class DebugMenuSwitchBinder(private val binding: SettingsBinding) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyChecked(value)
    }

    private suspend fun applyChecked(checked: Boolean) {
        binding.toggle15.isChecked = checked
    }
}
