package recycler

import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the navigator, bonus and commission lists name it. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : app.adapter.ListAdapter<T, VH>() {

    interface ItemClickListener<T> : app.adapter.ListAdapter.ItemClickListener<T>
}
