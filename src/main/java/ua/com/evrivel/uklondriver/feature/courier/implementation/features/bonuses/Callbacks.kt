/*
 * Bundles the bonuses screen's event handlers into one value: back and program navigation, tab
 * switches, refresh for active and archived lists, archive paging, and item taps.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses

import app.courier.bonuses.CourierActiveBonusItem
import app.lorrarix.CourierArchiveBonusItem

data class Callbacks(
    val onBackClicked: () -> Unit,
    val onBonusesProgramClicked: () -> Unit,
    val onTabChanged: (BonusesViewModel.BonusTab) -> Unit,
    val onActiveBonusesPullToRefreshTriggered: () -> Unit,
    val onActiveBonusClicked: (CourierActiveBonusItem) -> Unit,
    val onArchiveBonusesPullToRefreshTriggered: () -> Unit,
    val onArchiveBonusesLoadMoreTriggered: () -> Unit,
    val onArchiveBonusClicked: (CourierArchiveBonusItem) -> Unit
)

/**
 * Gives the same type a second, bonus-specific name.
 */
typealias BonusesCallbacks = Callbacks
