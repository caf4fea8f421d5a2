/*
 * Loads the current ether sorting type into the view once it is attached, then handles the user's
 * new choice. A choice is logged to analytics and saved both through the driver API and in local
 * settings, but only when it differs from the current type. The view is closed after a short
 * pause. All work runs in the presenter's scope, so nothing runs while that scope is null.
 */
package ether.sortsettings

import app.domain.OrderType
import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mvp.Disposable

class EtherSortSettingsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val sessionSection: DriverApi.DriverTypeApi,
    private val analyticsSection: TrackingService,
    private val localDataProvider: SettingsStore
) : ScopedPresenter<EtherSortSettingsView, Disposable>(mainDispatcher) {

    override fun onTakeView(view: EtherSortSettingsView) {
        super.onTakeView(view)
        scope?.launch {
            view.showSortType(sessionSection.getEtherSortingType())
        }
    }

    fun onEtherSortTypeChanged(type: OrderType) {
        scope?.launch {
            trackSortChange(type)

            // Picking the type that is already active skips both writes, but the sheet still
            // closes.
            if (sessionSection.getEtherSortingType() != type) {
                sessionSection.updateSelectedType(type)
                localDataProvider.setDeliveryType(type)
            }
            // The pause keeps the mark that the adapter moved on tap visible briefly before the
            // sheet is dismissed.
            delay(300)
            // If the view was detached during the pause, view is null and close is skipped.
            view?.close()
        }
    }

    private fun trackSortChange(sortingType: OrderType) {
        this.analyticsSection.trackEventWithParams(
            "open_efir_chosen_sort_type",
            mapOf(
                "sorting_type" to sortingType.asParamValue
            )
        )
    }

    /**
     * Gives the sorting_type analytics value; types other than the two listed send an empty
     * string.
     */
    private val OrderType.asParamValue: String
        get() = when (this) {
            OrderType.BY_APPEARANCE -> "nearest"
            OrderType.BY_DISTANCE -> "newer"
            else -> ""
        }

    companion object
}
