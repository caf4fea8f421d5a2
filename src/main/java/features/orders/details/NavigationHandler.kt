/*
 * Adapts navigation events to the screen's action callback by passing each event, with onAction,
 * to dispatchNavigation.
 */
package features.orders.details

import onboarding.demo.NavigationAction

internal class NavigationHandler(
    private val onAction: (OnboardingAction) -> Unit
) : (NavigationAction) -> Unit {
    override fun invoke(navigation: NavigationAction) {
        dispatchNavigation(onAction, navigation)
    }
}
