/*
 * Binds TripleContentCellData items to cells with three blocks: an optional left icon, the main
 * text and an optional right icon. New block views are built and set on every bind, and each row
 * except the last shows a divider.
 */
package ui.triplecell

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.Ids
import app.mocklocation.LayoutRes2
import app.mocklocation.StringRes2
import app.ui.cells.MainTextCell
import cellview.IconCell
import drarodor.InflatingModuleCellAlt
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import adapters.ListAdapter

internal class TripleContentCellAdapter : ListAdapter<TripleContentCellData, TripleContentCellAdapter.ViewHolder>() {

    private fun createLeftBlock(
        view: TripleModuleCellView,
        data: TripleContentCellData,
    ): BaseModuleCellBlock<out ViewBinding> {
        // With an icon resource the block is a tinted IconCell; without one, an
        // InflatingModuleCellAlt is used. The same rule is repeated inline for the right block in
        // onBindViewHolder.
        return if (data.leftIconRes != null) {
            IconCell(view.context).apply {
                imageView.setImageResource(data.leftIconRes ?: 0)
                imageView.setColorFilter(ContextCompat.getColor(context, ColorRes2.ICON_TINT))
            }
        } else {
            InflatingModuleCellAlt(view.context)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        val view = holder.cellView

        view.setLeftBlock(createLeftBlock(view, data))

        val comment = data.comment
        // A null or empty comment leaves the content as it is. Otherwise the localized format
        // receives content and comment as its first and second arguments.
        val text = if (comment.isNullOrEmpty()) {
            data.content
        } else {
            val format = getStringSafe(view.context, StringRes2.CONTENT_WITH_COMMENT)
            format.format(data.content, comment)
        }

        val mainBlock = MainTextCell(view.context).apply {
            mainTextView.text = text
            mainTextView.setTextColor(ContextCompat.getColor(context, ColorRes2.MAIN_TEXT))
        }
        view.setMainBlock(mainBlock)

        val rightBlock = if (data.rightIconRes != null) {
            IconCell(view.context).apply {
                imageView.setImageResource(data.rightIconRes ?: 0)
                imageView.setColorFilter(ContextCompat.getColor(context, ColorRes2.ICON_TINT))
            }
        } else {
            InflatingModuleCellAlt(view.context)
        }
        view.setRightBlock(rightBlock)

        // Only rows before the last get a divider. For a list of 3 items, positions 0 and 1 show
        // it and position 2 does not.
        if (position != itemCount - 1) {
            view.showDivider()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(LayoutRes2.TRIPLE_MODULE_CELL)
        return ViewHolder(view)
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cell is looked up by id in the inflated layout once, when the holder is created.
         */
        val cellView: TripleModuleCellView = itemView.findViewById(Ids.TRIPLE_MODULE_CELL)
    }
}
