/*
 * Sets the orders badge in the UI state from each successful orders result; failed results change
 * nothing.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ActiveOrdersCollector(private val viewModel: CourierMainViewModel) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {

        if (value.isSuccess) {
            val orders = value.getOrNull() as Collection<*>?
            viewModel.mutableUiState.update {
                // The badge is active only for a non-empty collection; a null payload counts as
                // empty.
                it.withOrdersBadge(
                    active = !orders.isNullOrEmpty(),
                )
            }

        }
    }
}
