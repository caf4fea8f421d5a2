/*
 * Lists sort options and marks the selected one with a start drawable on its name, clearing the
 * drawable on all other rows. The selection lives in selectedType. It is set by the host through
 * updateSelectedType and also by a row tap, and each change redraws every row. A tap then forwards
 * the item and its position to the click listener.
 */
package ether.sortsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSortTypeBinding
import app.domain.OrderType
import app.locale.getStringSafe
import app.ui.base.ListAdapter
import app.ui2.clearCompoundDrawables
import app.ui2.setDrawableStartRes

class SortTypeAdapter(listener: ListAdapter.ItemClickListener<SortTypeAdapter.SortType>) :
    ListAdapter<SortTypeAdapter.SortType, SortTypeAdapter.ItemHolder>(listener) {

    /**
     * Null means no row is marked.
     */
    private var selectedType: OrderType? = null

    fun updateSelectedType(value: OrderType?) {
        selectedType = value
        // Every row is redrawn because both the previously marked row and the newly marked row
        // change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemSortTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ItemHolder(binding)
        holder.itemView.setOnClickListener { view ->
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position)
                // The mark moves before the listener runs, so the user sees the new choice at
                // once.
                updateSelectedType(item.sortType)
                listener?.onSortItemClick(item, position, view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        val context = holder.binding.root.context
        holder.binding.sortNameText.text = getStringSafe(context, item.sortNameRes)

        // Because holders are recycled, the else branch must clear the drawable, or a reused row
        // would keep an old mark.
        if (selectedType == item.sortType) {
            holder.binding.sortNameText.setDrawableStartRes(app.R.drawable.rupture)
        } else {
            holder.binding.sortNameText.clearCompoundDrawables()
        }
    }

    data class SortType(
        val sortNameRes: Int,
        val sortType: OrderType
    )

    class ItemHolder(val binding: ItemSortTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
