/*
 * Function object that reads a TripleModuleCellSmallView's currentDividerType again on every call,
 * never caching it.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

internal class SmallDividerTypeProvider(
    private val view: TripleModuleCellSmallView
) : (() -> DividerModuleCell.DividerType) {

    override fun invoke(): DividerModuleCell.DividerType = view.currentDividerType

}
