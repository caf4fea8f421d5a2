package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A [vh.ListAdapter] whose rows report clicks to an optional listener. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(
    protected val listener: ItemClickListener<T>? = null
) : vh.ListAdapter<T, VH>() {

    interface ItemClickListener<T> {
        fun onSortItemClick(item: T, position: Int, view: View)
    }
}
