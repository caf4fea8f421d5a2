/*
 * Forwards each filter state it is invoked with to the view model's etherFiltersState, inside the
 * caller's coroutine.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import ua.com.evrivel.uklondriver.base.model.filters.FilterState

internal class EnabledFiltersEmitter(private val viewModel: EtherViewModel) {

    suspend operator fun invoke(state: FilterState) {
        viewModel.etherFiltersState.emit(state)
    }
}
