/*
 * Turns a no-argument dismiss callback into an accept-order click action.
 */
package features.orders.details

internal class DismissCallback(
    private val onAction: (OnboardingAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(OnboardingAction.AcceptOrderClick)
    }
}
