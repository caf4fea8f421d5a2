/*
 * Shows a bottom sheet with a header title and a vertical list of strings, and passes the tapped
 * string to the caller's callback. The fragment sets the header and builds the list in
 * onViewCreated. The nested adapter inflates one item binding per row and wires each row's title
 * to that callback.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapter as BaseListAdapter
import app.databinding.BottomSheetItemBinding
import app.databinding.BottomSheetListBinding
import app.dialog.BaseBottomSheetFragment
import app.dialog.BottomSheetDefaults
import app.ui2.viewBinding

class BottomSheetList(private val headerTitle: String, private val items: List<String>, private val clickListener: (String) -> Unit) : BaseBottomSheetFragment(BottomSheetDefaults) {
    private val bindingDelegate = viewBinding(BottomSheetListBinding::bind)

    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.headerTextView.text = headerTitle
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The constructor's items go to a new adapter each time the view is created, so a
        // recreated view shows the same list.
        binding.recyclerView.adapter = ListAdapter(clickListener).apply { submitList(items) }
    }

    class ItemViewHolder(val binding: BottomSheetItemBinding) : RecyclerView.ViewHolder(binding.root)
    class ListAdapter(private val clickListener: (String) -> Unit) : BaseListAdapter<String, ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(BottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.binding.title.text = getItem(position)
            // The item is read again at click time, using the position captured when the row was
            // bound.
            holder.binding.title.setOnClickListener { clickListener(getItem(position)) }
        }
    }

}
