/*
 * Sets offer filter availability from the restriction flag. Restricted emits false. Otherwise it
 * emits true, then subscribes to enabled filters.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.CoroutineScope

internal class FiltersAccessibilityHandler(
    private val isEtherRestricted: Boolean,
    private val viewModel: EtherViewModel
) {

    suspend operator fun CoroutineScope.invoke() {
        if (isEtherRestricted) {
            viewModel.offerFiltersStateFlow.emit(false)
        } else {
            viewModel.offerFiltersStateFlow.emit(true)
            viewModel.subscribeEnabledFilters()
        }
    }
}
