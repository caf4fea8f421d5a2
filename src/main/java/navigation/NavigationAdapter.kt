/*
 * Renders a list of navigator choices as three-part module cells and keeps track of which one is
 * selected. Each bind builds a logo block, a title block and a right block chosen from the
 * selection and install state. Tapping an installed item marks it selected and redraws every row,
 * then the tap is passed to the listener; taps on items that are not installed are passed on too.
 */
package navigation

import app.adapter.ListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.mocklocation.StringRes2
import app.ui.cells.MainAdditionalTextCell
import app.ui.cells.MainTextCell
import cellview.IconCell
import databinding.CellBinding
import drarodor.InflatingModuleCellAlt
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class NavigationAdapter(
    private val listener: ListAdapter.ItemClickListener<NavigationItem>
) : ListAdapter<NavigationAdapter.NavigationItem, NavigationAdapter.BindingViewHolder>() {

    /**
     * Kept apart from the list items and compared by Navigator equality at bind time; null means
     * no row shows the check mark.
     */
    private var selectedNavigator: Navigator? = null

    fun setSelectedNavigator(value: Navigator?) {
        selectedNavigator = value
        // Refreshes the whole list because neither the previously selected row nor the new one is
        // tracked by position, and both must rebind for the mark to move.
        notifyDataSetChanged()
    }

    private fun onItemClick(item: NavigationItem, adapter: NavigationAdapter, view: View, position: Int) {
        // Items that are not installed never become selected, but the listener call below still
        // receives their taps.
        if (item.isInstalled) adapter.setSelectedNavigator(item.navigator)
        adapter.listener.onItemClick(item, position, view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(CellBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.binding.root.context
        val cell = holder.binding.tripleModuleCell

        // New block views are created on every bind rather than reused from the holder.
        val leftBlock = IconCell(context)
        leftBlock.imageView.setImageResource(item.navigator.logoRes)

        val mainBlock = MainTextCell(context)
        mainBlock.mainTextView.text = getStringSafe(context, item.navigator.titleRes)

        // The order of cases matters: selection wins over install state, so a selected navigator
        // shows the check mark even when isInstalled is false; otherwise a missing app gets a
        // coloured label, and anything else gets a plain block.
        val rightBlock: BaseModuleCellBlock<out ViewBinding> = when {
            selectedNavigator == item.navigator -> {
                IconCell(context).also {
                    it.imageView.setImageResource(Drawables.icSelected)
                }
            }
            !item.isInstalled -> {
                MainAdditionalTextCell(context).also {
                    it.mainAdditionalTextView.setTextColor(ContextCompat.getColor(context, ColorRes2.notInstalledText))
                    it.mainAdditionalTextView.text = getStringSafe(context, StringRes2.notInstalled)
                }
            }
            else -> InflatingModuleCellAlt(context)
        }

        cell.leftBlock = leftBlock
        cell.mainBlock = mainBlock
        cell.rightBlock = rightBlock
        cell.resetMainDrawable()

        // Adds a divider under every row except the last: with 3 items, positions 0 and 1 get one
        // and position 2 does not.
        if (position < currentList.size - 1) cell.showBottomMediumDivider()

        // The item and position are captured when the row is bound.
        cell.compoundRoot.setOnClickListener { view ->
            onItemClick(item, this, view, position)
        }
    }

    data class NavigationItem(
        val navigator: Navigator,
        val isInstalled: Boolean
    )

    class BindingViewHolder(
        val binding: CellBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
