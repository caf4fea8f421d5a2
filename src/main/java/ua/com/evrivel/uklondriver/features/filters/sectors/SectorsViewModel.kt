/*
 * Backs a sector selection screen. init marks each provided sector as checked when its id is among
 * the ids passed in, stores the profile's selection limit in the model and logs an open event. A
 * back press compares the current selection with the original one. If they differ, the view state
 * asks for a save-before-exit dialog; otherwise a close event is logged and a Close effect is
 * emitted. The dialog callbacks clear the dialog and then either close or emit SaveAndClose with
 * the selected ids. init must come first, because selectionState starts empty with a limit of 0.
 */
package ua.com.evrivel.uklondriver.features.filters.sectors

import app.platform.TrackingService
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.sectors.SectorsListProvider
import app.filters.sectors.SectorItem
import app.filters.sectors.SelectSectorsModel
import app.driver2.DriverApi.DriverProfileState
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsActivity.Companion.Source

class SectorsViewModel(
    private val getSectorsUseCase: SectorsListProvider,
    private val driverConfigurationSection: DriverProfileState,
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    /**
     * A null result from the provider becomes an empty list. hasSectors reads this during
     * construction, so the provider is called when the view model is created, not when init runs.
     */
    private val sectorList by lazy { getSectorsUseCase.getSectors() ?: ArrayList() }

    val hasSectors: Boolean = sectorList.isNotEmpty()

    var selectionState = SelectSectorsModel(maxSectorsCount = 0, sectors = emptyList())
        private set

    /**
     * Holds the ids the screen opened with, as the baseline for hasUnsavedChanges.
     */
    private var originalSelectedIds = arrayOf<String>()
    private val selectedIds = mutableListOf<String>()

    private val viewStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewState = viewStateFlow as StateFlow<ViewState>

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val effectChannel = MutableSharedFlow<ViewEffect>()
    val effects = effectChannel as SharedFlow<ViewEffect>

    /**
     * Maps the entry point to the value sent as the "filters" parameter of the open event.
     */
    private fun getSourceName(source: Source): String {
        return when (source) {
            Source.FILTERS -> "filters"
            Source.HOME_SETTINGS -> "homefilter"
        }
    }

    private fun checkProposeToSave() {
        if (hasUnsavedChanges()) {
            viewModelScope.launch {
                viewStateFlow.emit(ViewState(dialogState = ViewState.DialogState.ProposeDialogSaveBeforeExit))
            }
        } else {
            trackEventAndClose()
        }
    }

    /**
     * The count is the number of ids selected at the moment the event is logged.
     */
    private fun trackSectorSettingsAction(actionKey: String, selectedSectorsCount: Int?) {
        evrivelAnalyticsSection.trackEventWithParams(
            "filter_sector_settings_action",
            mapOf("action" to actionKey, "sectors_count" to selectedSectorsCount)
        )
    }

    private fun trackEventAndClose() {
        trackSectorSettingsAction("close", selectionState.getSelectedIds().size)
        viewModelScope.launch {
            effectChannel.emit(ViewEffect.Close)
        }
    }

    private fun trackSettingsOpened(source: Source) {
        val params = mapOf("filters" to getSourceName(source))
        evrivelAnalyticsSection.trackEventWithParams(
            event = "filter_sector_settings_open",
            properties = params
        )
    }

    /**
     * Clears the dialog, then closes without saving, so the original selection stays in effect.
     */
    fun onProposeSaveDialogCanceled() {
        viewModelScope.launch { viewStateFlow.emit(ViewState()) }
        trackEventAndClose()
    }

    fun onProposeSaveDialogConfirmed() {
        viewModelScope.launch { viewStateFlow.emit(ViewState()) }
        saveAndExit()
    }

    /**
     * Logs the count first and then emits the ids as an array, both read from the same selection
     * state.
     */
    fun saveAndExit() {
        trackSectorSettingsAction("save", selectionState.getSelectedIds().size)
        viewModelScope.launch {
            effectChannel.emit(ViewEffect.SaveAndClose(selectedSectorsIds = selectionState.getSelectedIds().toTypedArray()))
        }
    }

    /**
     * Example: with sectors a, b and c and original ids ["a","c"], items a and c start checked and
     * b starts unchecked.
     */
    fun init(source: Source, originalSelectedSectorsIds: Array<String>) {
        originalSelectedIds = originalSelectedSectorsIds
        selectedIds.addAll(originalSelectedSectorsIds.toList())
        val selectorList = sectorList.map { sector ->
            SectorItem(
                item = sector,
                isChecked = originalSelectedSectorsIds.contains(sector.sectorId)
            )
        }
        selectionState = SelectSectorsModel(
            maxSectorsCount = driverConfigurationSection.getSectorsSelectionLimit(),
            sectors = selectorList
        )
        trackSettingsOpened(source)
    }

    // Compares the current selection with the one the screen was opened with, ignoring order.
    private fun hasUnsavedChanges(): Boolean {
        // Example: original ["b","a"] and current ["a","b"] both sort to [a, b], so the check
        // passes and back closes at once. Duplicates still count, so ["a","a"] differs from ["a"].
        return selectionState.getSelectedIds().sortedWith(SelectedIdComparator()) != originalSelectedIds.sortedWith(
            OriginalIdComparator()
        )
    }

    fun onBackPressed() {
        checkProposeToSave()
    }

    /**
     * Only hides the dialog; no effect is emitted, so the screen stays open.
     */
    fun onProposeSaveDialogDismissed() {
        viewModelScope.launch { viewStateFlow.emit(ViewState()) }
    }

    /**
     * A null dialogState means no dialog is shown.
     */
    data class ViewState(
        val dialogState: DialogState? = null,
    ) {
        sealed class DialogState {
            data object ProposeDialogSaveBeforeExit : DialogState()
        }
    }

    sealed class ViewEffect {
        data object Close : ViewEffect()
        data class SaveAndClose(val selectedSectorsIds: Array<String>) : ViewEffect()
    }

    /**
     * Uses natural string order, the same order as OriginalIdComparator, so equal sets sort
     * identically.
     */
    class SelectedIdComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int = compareValues(o1, o2)
    }

    class OriginalIdComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int = compareValues(o1, o2)
    }
}
