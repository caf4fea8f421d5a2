package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Adapter over a list that callers replace whole; rows are read with [getItem]. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var currentList: List<T> = emptyList()
        private set

    fun getItem(position: Int): T = currentList[position]

    fun getItems(): List<T> = currentList

    /** -1 when the item is not in the list. */
    fun getItemPosition(item: T): Int = currentList.indexOf(item)

    override fun getItemCount() = currentList.size

    fun setItems(items: List<T>) {
        currentList = items
        notifyDataSetChanged()
    }

    fun submitList(items: List<T>) = setItems(items)

    /** Inflates a row layout for parent without attaching it; RecyclerView attaches rows itself. */
    protected fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
