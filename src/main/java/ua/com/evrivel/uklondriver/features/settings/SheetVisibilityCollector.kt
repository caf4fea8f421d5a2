/*
 * Receives sheet visibility values and notifies the view model whenever the sheet reports hidden;
 * true values are ignored.
 */
package ua.com.evrivel.uklondriver.features.settings

import kotlinx.coroutines.flow.FlowCollector

internal class SheetVisibilityCollector(
    private val fragment: SettingsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = handleVisibilityChange(value)

    suspend fun handleVisibilityChange(visible: Boolean) {
        if (!visible) fragment.viewModel.onBottomSheetClosed()
    }
}
