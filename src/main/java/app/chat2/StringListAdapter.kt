/*
 * Shows a list of strings as text cards in a RecyclerView and reports the tapped string to the one
 * callback registered through setCallback.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import app.list.ListAdapter

class StringListAdapter : ListAdapter<String, StringListAdapter.ItemViewHolder>() {
    /**
     * Must be set through setCallback before any title is tapped; a tap while it is unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ((String) -> Unit)

    private fun onItemClick(position: Int, view: View) {
        callback.invoke(getItem(position))
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.title.text = getItem(position)
        // The listener keeps the position from this bind, so a tap reports whatever getItem
        // returns for that index when the tap happens.
        holder.binding.title.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            CardTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ItemViewHolder(val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
