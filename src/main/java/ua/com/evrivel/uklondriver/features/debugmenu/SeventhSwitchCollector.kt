/*
 * Mirrors a Boolean flow onto toggle6. Every emission overwrites the switch's checked state, so
 * only the latest value stays visible.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding
import kotlinx.coroutines.flow.FlowCollector

class SeventhSwitchCollector(private val binding: SettingsBinding) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = binding.setSwitchChecked(value)
    private fun SettingsBinding.setSwitchChecked(value: Boolean) {
        toggle6.isChecked = value
    }
}
