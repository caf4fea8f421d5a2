package app.adapters

import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the courier's active and archive order lists name it. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : app.adapter.ListAdapter<T, VH>() {

    /** Empties the list before a new one is shown. */
    fun clear() = submitList(emptyList())
}
