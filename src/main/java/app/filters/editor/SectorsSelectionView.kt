/*
 * Declares a disposable view for showing, applying and closing sector choices.
 */
package app.filters.editor

import mvp.Disposable

interface SectorsSelectionView : Disposable {
    fun showSectors(selectedSectors: Array<String>)

    fun applySelectedSectors(selectedSectors: Array<String>)

    fun close()
}
