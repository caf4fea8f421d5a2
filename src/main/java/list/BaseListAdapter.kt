package list

import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the driver's archive order list names it. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : app.adapter.ListAdapter<T, VH>() {

    /** Empties the list, e.g. before a new first page is loaded. */
    fun clear() = submitList(emptyList())
}
