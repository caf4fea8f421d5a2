/*
 * Function object that reads a TripleModuleCellView's currentDividerType again on every call,
 * never caching it.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

internal class DividerTypeProvider(
    private val view: TripleModuleCellView
) : (() -> DividerModuleCell.DividerType) {

    override fun invoke(): DividerModuleCell.DividerType = view.currentDividerType

}
