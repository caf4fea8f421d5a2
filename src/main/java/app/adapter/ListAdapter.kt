package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The list adapter, as the sheet, route, commission, product and dial code lists name it. */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : vh.ListAdapter<T, VH>() {

    /** Told which row was tapped: its item, its position and its view. */
    interface ItemClickListener<T> {
        fun onItemClick(item: T, position: Int, view: View)
    }
}
