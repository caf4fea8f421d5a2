/*
 * Forwards each filter state it is invoked with to the view model's offerFiltersState, inside the
 * caller's coroutine.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import ua.com.evrivel.uklondriver.base.model.filters.FilterState

internal class EnabledFiltersSecondEmitter(private val viewModel: EtherViewModel) {

    suspend operator fun invoke(state: FilterState) {
        viewModel.offerFiltersState.emit(state)
    }
}
