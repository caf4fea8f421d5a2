/*
 * Binds RestrictionRuleItem entries to rows inflated from StatsBinding. Each row shows a
 * requirement title and value beside a current title and value, and only the current side gets
 * per-item colors. Rows are created in onCreateViewHolder and filled in onBindViewHolder from the
 * entry at that position.
 */
package product.restriction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatsBinding
import app.locale.getStringSafe
import app.ui2.setTextColorRes
import vh.ListAdapter

class RestrictionRuleAdapter : ListAdapter<RestrictionRuleItem, RestrictionRuleAdapter.RestrictionRuleViewHolder>() {

    class RestrictionRuleViewHolder(val binding: StatsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RestrictionRuleViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            thirdText.text = thirdText.context.getStringSafe(item.requirementTitle)
            firstText.text = firstText.context.getStringSafe(item.currentTitle)
            firstText.setTextColorRes(item.currentTextColor)
            // The value text is the placeholder string formatted with the prefix resource's text
            // and the raw value, then trimmed to drop leading or trailing whitespace from the
            // result.
            fourthText.text =
                String.format(
                    firstText.context.getStringSafe(R.string.default_value_placeholder),
                    firstText.context.getStringSafe(item.requirementPrefixValueRes),
                    item.requirementValue
                ).trim()
            // Uses the same formatting as the requirement value, with the current prefix and
            // value; every lookup here goes through firstText's context.
            secondText.text =
                String.format(
                    firstText.context.getStringSafe(R.string.default_value_placeholder),
                    firstText.context.getStringSafe(item.currentPrefixValueRes),
                    item.currentValue
                ).trim()
            secondText.setTextColorRes(item.currentValueTextColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestrictionRuleViewHolder {
        // Passing false for attachToParent leaves attaching to RecyclerView, while the parent is
        // still used to resolve the row's layout params.
        val itemViewBinding = StatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestrictionRuleViewHolder(itemViewBinding)
    }

    /**
     * Reports the size of currentList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }
}
