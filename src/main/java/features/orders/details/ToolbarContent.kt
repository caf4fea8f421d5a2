/*
 * Wraps the toolbar's composable content in a callable object that renders the offer-type block
 * from the stored order, enabled flag and action callback.
 */
package features.orders.details

import androidx.compose.runtime.Composable

internal class ToolbarContent(
    private val orderUiItem: OrderUiItem,
    private val enabled: Boolean,
    private val onAction: (OnboardingAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        renderOfferTypeBlock(
            offerType = orderUiItem.offerType,
            enabled = enabled,
            onAction = onAction
        )
    }
}
