/*
 * Converts the contact method given at construction into a navigation event and emits it on the
 * view model's event stream when invoked.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import app.main.state.ContactMethod

class BottomSheetItemEmitter(
    private val contactMethod: ContactMethod,
    private val viewModel: CourierMainViewModel,
) {
    suspend operator fun invoke() {
        val event = contactMethod.toNavigationEvent()
        viewModel.mutableEvents.emit(event)
    }
}
