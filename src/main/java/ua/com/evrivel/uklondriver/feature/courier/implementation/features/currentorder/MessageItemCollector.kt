/*
 * Collects a flow of results, turning off the presenter's loading state on each success; failures
 * leave loading unchanged.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import kotlinx.coroutines.flow.FlowCollector

internal class MessageItemCollector<T>(
    val presenter: CurrentCourierOrderPresenter,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            presenter.setLoading(false)
        }
    }
}
