package buyoutmodels

import androidx.compose.runtime.Stable

/**
 * What the buyout details screen reports: navigationIcon runs on the toolbar's back arrow.
 */
@Stable
class BuyoutCallbacks(val navigationIcon: () -> Unit)
