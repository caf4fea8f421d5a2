package vh

import androidx.recyclerview.widget.RecyclerView

/** Adapter over a list that callers replace whole; rows are read with [getItem]. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var currentList: List<T> = emptyList()
        private set

    fun getItem(position: Int): T = currentList[position]

    override fun getItemCount() = currentList.size

    fun setItems(items: List<T>) {
        currentList = items
        notifyDataSetChanged()
    }

    fun submitList(items: List<T>) = setItems(items)
}
