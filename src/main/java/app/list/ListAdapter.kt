package app.list

import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the chat's quick reply list and the vehicle list name it. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : app.adapter.ListAdapter<T, VH>() {

    interface ItemClickListener<T> : app.adapter.ListAdapter.ItemClickListener<T>
}
