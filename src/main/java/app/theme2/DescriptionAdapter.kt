/*
 * Shows a list of Spanned texts, one per row. Each row's text view gets the span content as is,
 * along with link-style click handling.
 */
package app.theme2

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDescriptionBinding
import app.list.BaseListAdapter

class DescriptionAdapter : BaseListAdapter<Spanned, DescriptionAdapter.DescriptionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::DescriptionViewHolder)

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        val textView = holder.binding.textView
        textView.text = getItem(position)
        // Without a LinkMovementMethod, clickable spans in the text are drawn but do not react to
        // taps; it is set on every bind, so recycled rows keep it.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    class DescriptionViewHolder(val binding: ItemDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
