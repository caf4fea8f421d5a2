/*
 * Loads the vehicle's ride conditions when the view attaches, then shows them or an empty state,
 * and saves edited conditions when asked. Network calls run on ioDispatcher inside the presenter's
 * scope while the view shows progress. A copy of the loaded list is the baseline: an unchanged
 * list closes with a check mark and no save, and leaving with unsaved changes asks for
 * confirmation once.
 */
package app.vehicle.additional

import androidx.compose.runtime.internal.StabilityInferred
import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct
import app.ui2.CheckMarkStyle

@StabilityInferred(parameters = 0)
internal class AdditionalOptionsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val vehicleSection: DriverApi.VehicleApi2,
) : ScopedPresenter<AdditionalOptionsView, AdditionalOptionsRouter>(mainDispatcher) {
    /**
     * Set after the first confirmation so that a second Done tap closes even with unsaved changes;
     * nothing in this class resets it.
     */
    private var confirmationShown = false
    // Copies of the loaded conditions, so that later edits of the shown items can be detected
    private var selectedConditions: List<FilterSimpleProduct>? = null
    override fun onViewAttached(view: AdditionalOptionsView) {
        super.onViewAttached(view)
        loadRideConditions()
    }

    /**
     * An empty list, or one equal to the baseline, closes at once. If loading failed and
     * selectedConditions is still null, any non-empty list counts as changed.
     */
    fun onDoneClicked(rideConditions: List<FilterSimpleProduct>) {
        // Unsaved changes ask for confirmation once before closing
        if (!confirmationShown && selectedConditions != rideConditions && rideConditions.isNotEmpty()) {
            confirmationShown = true
            getView().showConfirmation()
        } else {
            getRouter().close()
        }
    }

    /**
     * An equal list skips the network call and goes straight to the check mark; otherwise the same
     * check mark appears only after the save succeeds.
     */
    fun onRideConditionsChanged(rideConditions: List<FilterSimpleProduct>) {
        if (selectedConditions == rideConditions) {
            showCheckMarkAndClose()
        } else {
            saveConditions(rideConditions)
        }
    }

    /**
     * If getScope returns null, nothing is saved. On failure, progress is hidden and an error is
     * shown, and the screen stays open.
     */
    private fun saveConditions(rideConditions: List<FilterSimpleProduct>) {
        getScope()?.launch {
            getView().showProgress()
            runCatching {
                withContext(ioDispatcher) { vehicleSection.updateRideConditions(rideConditions) }
            }.onSuccess {
                getView().hideProgress()
                showCheckMarkAndClose()
            }.onFailure {
                getView().hideProgress()
                getView().showSaveError()
            }
        }
    }

    /**
     * Shows the check-mark style for CHECK_MARK_DELAY, 1000 ms, then hides it and closes the
     * screen.
     */
    private fun showCheckMarkAndClose() {
        getScope()?.launch {
            getView().showProgress(CheckMarkStyle.CHECK_MARK)
            delay(CHECK_MARK_DELAY)
            getView().hideProgress()
            getRouter().close()
        }
    }

    /**
     * Called on attach and by reloadRideConditions. On failure, selectedConditions keeps its
     * previous value, which is null on the first load.
     */
    private fun loadRideConditions() {
        getScope()?.launch {
            getView().showProgress()
            runCatching {
                withContext(ioDispatcher) { vehicleSection.getRideConditions() }
            }.onSuccess { rideConditions ->
                getView().hideProgress()
                applyRideConditions(rideConditions)
            }.onFailure {
                getView().hideProgress()
                getView().showLoadError()
                getView().showEmptyState()
            }
        }
    }

    private fun applyRideConditions(rideConditions: List<FilterSimpleProduct>) {
        // Copied before the list reaches the view, because the shown items can be changed in place
        // and the baseline must keep the loaded values.
        selectedConditions = rideConditions.map { it.copy() }
        if (rideConditions.isNotEmpty()) {
            getView().showConditions(rideConditions)
            getView().showContent()
        } else {
            getView().hideContent()
            getView().showEmptyState()
        }
    }

    fun reloadRideConditions() {
        loadRideConditions()
    }

    private companion object {
        private const val CHECK_MARK_DELAY = 1000L
    }
}
