/*
 * Holds the onboarding screen's progress flag and order item, plus an optional navigation target
 * and skip dialog.
 */
package app.onboarding2

import app.mvi.HasProgress
import onboarding.demo.NavigationDestination

data class ScreenState(
    override val progress: Boolean = false,
    val orderUiItem: OrderUiItem = OrderUiItem(),
    val onboarding: NavigationDestination? = null,
    val dialogState: SkipDemo? = null
) : HasProgress
