/*
 * Holds one row's icons, main text and optional comment for TripleContentCellAdapter.
 */
package ui.triplecell

internal data class TripleContentCellData(
    var leftIconRes: Int? = null,
    var content: String,
    var comment: String? = null,
    var rightIconRes: Int? = null,
)
