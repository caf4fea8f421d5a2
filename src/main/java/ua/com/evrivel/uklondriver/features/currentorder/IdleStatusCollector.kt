/*
 * Forwards each idle status a flow emits straight to the presenter's idleSateChanged, with no
 * filtering.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.flow.FlowCollector
import ua.com.evrivel.uklondriver.base.model.idle.IdleStatusLocal

internal class IdleStatusCollector(private val presenter: CurrentOrderPresenter) : FlowCollector<IdleStatusLocal> {
    override suspend fun emit(value: IdleStatusLocal) = presenter.idleSateChanged(value)
}
