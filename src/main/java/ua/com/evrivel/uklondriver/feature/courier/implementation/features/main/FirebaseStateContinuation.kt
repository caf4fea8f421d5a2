/*
 * Pushes messenger availability flags into the view model's UI state, enabling or disabling the
 * Viber, Telegram and Facebook Messenger contact entries.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.update

internal class FirebaseStateContinuation(
    private val viewModel: CourierMainViewModel,
) {
    fun copyWithFlags(
        isViberEnabled: Boolean,
        isTelegramEnabled: Boolean,
        isMessengerEnabled: Boolean,
    ) {
        // update may rerun this lambda under contention, so it must stay free of side effects.
        viewModel.mutableUiState.update {
            it.withMessengerFlags(
                isViberEnable = isViberEnabled,
                isTelegramEnable = isTelegramEnabled,
                isFacebookMessengerEnable = isMessengerEnabled
            )
        }
    }
}
