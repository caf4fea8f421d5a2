/*
 * Sets binding.toggle12's checked state to each Boolean a flow emits; emit forwards to
 * applyChecked, which callers can also invoke directly.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import binding.SettingsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class CheckboxSink5(private val binding: SettingsBinding) : FlowCollector<Boolean> {

    suspend fun applyChecked(checked: Boolean) {
        binding.toggle12.isChecked = checked
    }

    override suspend fun emit(value: Boolean) = applyChecked(value)

}
