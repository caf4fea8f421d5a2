package adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the driver's order list and the triple-cell list name it. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : app.adapter.ListAdapter<T, VH>() {

    /** Empties the list, e.g. before a new first page is loaded. */
    fun clear() = submitList(emptyList())

    /** A row layout inflated for this parent, not attached. */
    @JvmName("inflateRow")
    protected fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = this@ListAdapter.inflate(this, layoutRes)
}
