/*
 * Mirrors a Boolean flow onto toggle8. Every emission overwrites the switch's checked state, so
 * only the most recent value stays visible.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding
import kotlinx.coroutines.flow.FlowCollector

class FourthSwitchCollector(private val binding: SettingsBinding) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = binding.setSwitchChecked(value)
    private fun SettingsBinding.setSwitchChecked(value: Boolean) {
        toggle8.isChecked = value
    }
}
