/*
 * Shows the same AddConditionItem list as icons alone, and ignores the label, comment and
 * isChanged. Each row inflates an ImageBinding. Binding loads the item's iconRes drawable and
 * tints it.
 */
package app.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding
import app.list.BaseListAdapter

class ConditionIconAdapter : BaseListAdapter<AddConditionItem, ConditionIconAdapter.ConditionIconViewHolder>() {

    class ConditionIconViewHolder(
        val binding: ImageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ConditionIconViewHolder, position: Int) {
        holder.apply {
            val itemValue = getItem(position)
            with(binding.image) {
                setImageDrawable(ResourcesCompat.getDrawable(itemView.context.resources, itemValue.iconRes, null))
                // The tint is gray whatever isChanged holds, so changed conditions look the same
                // here as unchanged ones, unlike in AddConditionAdapter.
                setColorFilter(ContextCompat.getColor(context, R.color.gray))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionIconViewHolder {
        val binding = ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConditionIconViewHolder(binding)
    }
}
