/*
 * Renders AddConditionItem rows as an icon beside a condition label, and highlights rows whose
 * isChanged flag is set. onCreateViewHolder inflates one ImageTextBinding per row.
 * onBindViewHolder takes the item at the position, builds the label through getTextWithComment,
 * and picks the text and icon colours from isChanged.
 */
package app.route

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.list.BaseListAdapter
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe

class AddConditionAdapter : BaseListAdapter<AddConditionItem, AddConditionAdapter.AddConditionViewHolder>() {

    class AddConditionViewHolder(
        val binding: ImageTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null comment gives just the condition string. Any other comment fills
     * R.string.template_condition together with the condition string, and an empty comment still
     * counts as non-null and goes through the template.
     */
    private fun getTextWithComment(tv: TextView, item: AddConditionItem) =
        if (item.comment == null)
            tv.context.getStringSafe(item.conditionStringRes)
        else
            tv.context.getFormattedStringSafe(
                R.string.template_condition,
                tv.context.getStringSafe(item.conditionStringRes),
                item.comment
            )

    override fun onBindViewHolder(holder: AddConditionViewHolder, position: Int) {
        holder.apply {
            val itemValue = getItem(position)
            with(binding.textView) {
                text = getTextWithComment(this, itemValue)
                // Changed rows use action_color for both text and icon. Unchanged rows get black
                // text but a gray icon below. Both colours are set on every bind, so a reused
                // holder never keeps an earlier row's highlight.
                setTextColor(
                    if (itemValue.isChanged)
                        ContextCompat.getColor(context, R.color.action_color)
                    else
                        ContextCompat.getColor(context, R.color.black)
                )
            }
            with(binding.imageView) {
                setImageDrawable(ResourcesCompat.getDrawable(itemView.context.resources, itemValue.iconRes, null))
                setColorFilter(
                    if (itemValue.isChanged)
                        ContextCompat.getColor(context, R.color.action_color)
                    else
                        ContextCompat.getColor(context, R.color.gray)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddConditionViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddConditionViewHolder(binding)
    }
}
