/*
 * Mirrors a Boolean flow onto toggle20. Each emitted value becomes that switch's checked state,
 * and later emissions replace earlier ones.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding
import kotlinx.coroutines.flow.FlowCollector

class ThirdSwitchCollector(private val binding: SettingsBinding) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = binding.setSwitchChecked(value)
    private fun SettingsBinding.setSwitchChecked(value: Boolean) {
        toggle20.isChecked = value
    }
}
