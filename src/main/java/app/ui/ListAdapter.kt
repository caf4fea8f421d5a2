package app.ui

import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the order filter list names it: a row can be replaced on its own. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : vh.ListAdapter<T, VH>() {
    fun updateItem(index: Int, item: T) {
        setItems(currentList.toMutableList().also { it[index] = item })
    }
}
