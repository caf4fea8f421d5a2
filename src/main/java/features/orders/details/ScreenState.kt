/*
 * Describes the whole order-details screen; implementing HasProgress exposes the progress flag
 * through that interface.
 */
package features.orders.details

import app.mvi.HasProgress
import onboarding.demo.NavigationDestination

internal data class ScreenState(
    override val progress: Boolean = false,
    val isScreenClickable: Boolean = false,
    val orderUiItem: OrderUiItem = OrderUiItem(),
    val bottomState: AcceptOrderModels = AcceptOrderModels.AcceptOrder(),
    val onboarding: NavigationDestination? = null,
    val dialogState: OnboardingResult? = null,
    val theme: Int = 0
) : HasProgress
