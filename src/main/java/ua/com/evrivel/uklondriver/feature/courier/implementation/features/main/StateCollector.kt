/*
 * Copies each non-null wallet balance from a flow into the main UI state; null emissions are
 * ignored, so the state keeps the previous balance.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.wallet.Balance

class StateCollector(private val viewModel: CourierMainViewModel) : FlowCollector<Balance?> {
    override suspend fun emit(value: Balance?) {
        if (value != null) {
            viewModel.mutableUiState.update {
                it.withBalance(value)
            }
        }
    }
}
