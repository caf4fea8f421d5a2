/*
 * Holds the checked state of sector items under a count limit and publishes changes as flows.
 * selectedIds mirrors each item's isChecked, and the mutating methods are suspend because they
 * emit. sectorChanges sends every changed item, and hasSelection tracks whether any item is
 * checked.
 */
package app.filters.sectors

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectSectorsModel(private val maxSectorsCount: Int, val sectors: List<SectorItem>) {

    private val selectedIds: MutableSet<String> = sectors.asSequence()
            .filter { it.isChecked }.map { it.getSectorId() }.toMutableSet()

    /**
     * Extra buffer lets emit proceed without waiting for slow collectors until 64 items are
     * pending. With no collectors, emitted items are dropped.
     */
    private val sectorChanges = MutableSharedFlow<SectorItem>(extraBufferCapacity = 64)

    /**
     * As a StateFlow it skips emissions equal to its current value, so collectors hear only when
     * the answer flips.
     */
    private val hasSelection = MutableStateFlow(hasSelectedSectors())

    suspend fun deselectAllSectors() {
        sectors.filter { it.isChecked }
                .forEach {
                    it.isChecked = false
                    selectedIds.remove(it.getSectorId())
                    sectorChanges.emit(it)
                }
        hasSelection.emit(hasSelectedSectors())
    }

    fun getSectorItems() = sectors.map { it.item }

    suspend fun onSectorChanged(id: String, checked: Boolean) {
        // An unknown id returns without emitting. The limit is not checked here; callers use
        // canSelectMore.
        val sector = sectors.firstOrNull { id == it.item.sectorId } ?: return
        sector.isChecked = checked
        if (checked) {
            selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        sectorChanges.emit(sector)
        hasSelection.emit(hasSelectedSectors())
    }

    private fun hasSelectedSectors() = getSelectedIds().isNotEmpty()

    fun canSelectMore(): Boolean = selectedIds.size < maxSectorsCount

    fun getMaxSectors() = maxSectorsCount

    /**
     * Returns a copy, so later changes do not alter a list already handed out.
     */
    fun getSelectedIds(): List<String> = selectedIds.toList()

    fun getSectorChanges(): SharedFlow<SectorItem> = sectorChanges.asSharedFlow()

    fun getHasSelection(): StateFlow<Boolean> = hasSelection.asStateFlow()
}
