/*
 * Uses each collected state only as a trigger: the value itself is ignored, and each emission
 * calls trackTooManyRequests on the view model.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val viewModel: OneTimeCodeViewModel) :
    FlowCollector<OneTimeCodeState> {
    override suspend fun emit(value: OneTimeCodeState) {
        viewModel.trackTooManyRequests()
    }
}
