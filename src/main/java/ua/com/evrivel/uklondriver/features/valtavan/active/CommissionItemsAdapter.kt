/*
 * Shows commission tiers as horizontal cards. Each item carries a range, a percentage value, a
 * last-range flag and a state. On bind, the adapter first sets the card's width and margins from
 * its position in the list. It then picks the background and text colours from the state and
 * builds the percentage and range texts from format strings.
 */
package ua.com.evrivel.uklondriver.features.valtavan.active

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import recycler.ListAdapter as AppListAdapter
import strings.getStringSafe
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.valtavan.active.CommissionItemsAdapter.CommissionItem.CommissionItemState.ACTIVE
import ua.com.evrivel.uklondriver.features.valtavan.active.CommissionItemsAdapter.CommissionItem.CommissionItemState.INACTIVE
import ua.com.evrivel.uklondriver.features.valtavan.active.CommissionItemsAdapter.CommissionItem.CommissionItemState.UNFOCUSED
import utils.formatFloat

class CommissionItemsAdapter :
    AppListAdapter<CommissionItemsAdapter.CommissionItem, CommissionItemsAdapter.CommissionItemViewHolder>() {

    /**
     * rangeTo is not used when isLastRange is true, because that item shows only its lower bound.
     */
    data class CommissionItem(
        val rangeFrom: Int,
        val rangeTo: Int,
        val value: Float,
        val isLastRange: Boolean,
        val state: CommissionItemState
    ) {
        /**
         * INACTIVE and UNFOCUSED share the same text colours and differ only in card background.
         */
        enum class CommissionItemState { ACTIVE, INACTIVE, UNFOCUSED }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommissionItemViewHolder {
        // Passing the parent with attachToRoot false gives the root RecyclerView layout params,
        // which the cast in params() relies on.
        val binding = CardTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommissionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommissionItemViewHolder, position: Int) {
        // Runs before the content is bound, so the width and margins match the current itemCount.
        params(holder, position)
        val commissionItem = getItem(position)
        holder.binding.card.background = rangeBackground(holder.binding.card, commissionItem)
        // The value goes through formatFloat before it is placed into the percentage format.
        holder.binding.title.text = holder.binding.title.context.getStringSafe(
            R.string.preposition_commission_item_percentage_format
        ).format(commissionItem.value.formatFloat())

        holder.binding.title.setTextColor(rangeTextColor(holder.binding.title, commissionItem))
        val context = holder.binding.subtitle.context
        holder.binding.subtitle.text = buildRangeText(context, commissionItem)
        holder.binding.subtitle.setTextColor(valueTextColor(holder.binding.subtitle, commissionItem))
    }

    /**
     * Builds the range text. A last range of 50 fills the open-ended format with just 50 and the
     * abbreviation. A range of 10 to 49 fills the other format with 10, 49 and the abbreviation.
     */
    private fun buildRangeText(context: Context, commissionItem: CommissionItem): String {
        return if (commissionItem.isLastRange) {
            context.getStringSafe(R.string.preposition_commission_last_item_percentage_text_format)
                .format(commissionItem.rangeFrom, context.getStringSafe(R.string.driver_abbreviation_text))
        } else {
            context.getStringSafe(R.string.preposition_commission_item_percentage_text_format)
                .format(commissionItem.rangeFrom, commissionItem.rangeTo, context.getStringSafe(R.string.driver_abbreviation_text))
        }
    }

    private fun rangeTextColor(textView: TextView, commissionItem: CommissionItem) = when (commissionItem.state) {
        ACTIVE -> ContextCompat.getColor(textView.context, R.color.app_primary)
        INACTIVE -> ContextCompat.getColor(textView.context, R.color.stroke_6161614D)
        UNFOCUSED -> ContextCompat.getColor(textView.context, R.color.stroke_6161614D)
    }

    /**
     * ACTIVE is the only state with the program card background.
     */
    private fun rangeBackground(cardView: CardView, commissionItem: CommissionItem) = when (commissionItem.state) {
        ACTIVE -> ContextCompat.getDrawable(cardView.context, R.drawable.program_card_background)
        INACTIVE -> ContextCompat.getDrawable(cardView.context, R.drawable.rectangle_card_background)
        UNFOCUSED -> ContextCompat.getDrawable(cardView.context, R.drawable.rectangle_card_background_inactive)
    }

    private fun valueTextColor(textView: TextView, commissionItem: CommissionItem) = when (commissionItem.state) {
        ACTIVE -> ContextCompat.getColor(textView.context, R.color.body_primary)
        INACTIVE -> ContextCompat.getColor(textView.context, R.color.stroke_6161614D)
        UNFOCUSED -> ContextCompat.getColor(textView.context, R.color.stroke_6161614D)
    }

    /**
     * A single item stretches to full width; with more items, each card wraps its content. Inner
     * edges get the small margin and the outer edges get the normal one. With three items,
     * position 0 gets normal and small, position 1 small and small, and position 2 small and
     * normal. A single item gets normal margins on both sides.
     */
    private fun params(holder: CommissionItemViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams

        if (itemCount == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else params.width = ViewGroup.LayoutParams.WRAP_CONTENT

        params.marginStart = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_small)
        params.marginEnd = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_small)

        if (position == 0) params.marginStart = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_normal)
        if (position == itemCount - 1) params.marginEnd = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_normal)

        // Reassigning the params is what applies the changed width and margins to the view.
        holder.itemView.layoutParams = params
    }

    class CommissionItemViewHolder(
        val binding: CardTextBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
