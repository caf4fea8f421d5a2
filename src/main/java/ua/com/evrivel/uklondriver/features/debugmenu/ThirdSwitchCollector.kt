package ua.com.evrivel.uklondriver.features.debugmenu

import app.binding.SettingsBinding2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets toggle20 on every emission; collect only on the main thread.
 */
class ThirdSwitchCollector(private val binding: SettingsBinding2) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = binding.setSwitchChecked(value)
    private fun SettingsBinding2.setSwitchChecked(value: Boolean) {
        toggle20.isChecked = value
    }
}
