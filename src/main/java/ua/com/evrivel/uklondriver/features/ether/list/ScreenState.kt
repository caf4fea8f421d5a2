/*
 * Holds the immutable state of a two-tab orders screen: an ether list with sort and empty-state
 * info, and a paged deferred-orders feed that is present only in its Available case. It also holds
 * optional driver-offline, GPS or fleet-owner notices, filter counts, onboarding entries and a
 * progress flag. Nested sealed types limit each part to fixed cases, so consumers can branch on
 * every case.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.annotation.StringRes
import androidx.paging.PagingData
import app.domain.OrderType
import app.mvi.HasProgress
import app.order5.Order2
import kotlinx.coroutines.flow.Flow

/**
 * Defaults give the starting state: ether tab selected, nothing loaded, deferred orders
 * unavailable, and null notices and filters.
 */
data class ScreenState(
    val currentTab: Tab = Tab.ETHER,
    val etherState: EtherState = EtherState(),
    val deferredOrdersState: DeferredOrdersState = DeferredOrdersState.NotAvailable,
    val commonInfoState: CommonInfoState? = null,
    val filterState: FiltersState? = null,
    val onboardings: List<EmptyState> = emptyList(),
    override val progress: Boolean = false,
) : HasProgress {

    enum class Tab(val index: Int) {
        ETHER(0), DEFERRED(1);

        companion object {

            /**
             * Maps a tab position back to its Tab, e.g. 1 gives DEFERRED; any other index such as
             * 2 throws IllegalArgumentException.
             */
            fun fromIndex(index: Int): Tab = when (index) {
                ETHER.index -> ETHER
                DEFERRED.index -> DEFERRED
                else -> throw IllegalArgumentException("There is no tab for index $index")
            }
        }
    }

    sealed interface DeferredOrdersState {

        data object NotAvailable : DeferredOrdersState

        /**
         * Stores the paging flow rather than loaded items, so collecting pages is left to whoever
         * reads this state.
         */
        data class Available(
            val deferredOrdersFlow: Flow<PagingData<Order2>>,
            val localConfigurations: EtherViewModel.LocalConfigurations,
        ) : DeferredOrdersState {

            sealed interface DeferredOrdersFailure {
                data object DeferredOrdersCommonError : DeferredOrdersFailure
                data object DeferredOrdersRestricted : DeferredOrdersFailure
                data object EmptyDeferredOrders : DeferredOrdersFailure
            }

            sealed interface RefreshState {
                data object Idle : RefreshState
                data object Refreshing : RefreshState
            }
        }
    }

    data class EtherState(
        val etherOrders: List<EtherOrder> = emptyList(),
        val sortButtonState: SortButtonState = SortButtonState.Hidden,
        val etherInfoState: EtherInfoState? = null,
        val isManualGeoEnabled: Boolean = false,
    ) {

        sealed interface SortButtonState {
            data object Hidden : SortButtonState
            data class Visible(val type: OrderType) : SortButtonState
        }

        sealed interface EtherInfoState {
            data class EmptyEther(@StringRes val descriptionRes: Int) : EtherInfoState
        }
    }

    sealed interface CommonInfoState {
        data object DriverOffline : CommonInfoState
        data object GpsDisabled : CommonInfoState
        data object RestrictedByFleetOwner : CommonInfoState
    }

    data class FiltersState(val offerCount: Int, val etherCount: Int)
}
