/*
 * Renders bonus tiers as cards, each with a title showing the sum and currency symbol and a
 * subtitle built from the tier's lower edge. Each item's state picks the styling: ACTIVE gets its
 * own card background and green text, while INACTIVE and UNFOCUSED keep the card's original
 * background and use grey text. Items come from the base adapter through getItem.
 */
package app.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.binding.CardTextBinding
import app.locale.getStringSafe

class BonusAdapter : BaseListAdapter<BonusAdapter.BonusItem, BonusAdapter.BonusViewHolder>() {

    data class BonusItem(
        val sum: String,
        val lowEdge: Int,
        val state: BonusState,
        val currencySymbol: String
    ) {
        enum class BonusState {
            ACTIVE,
            INACTIVE,
            UNFOCUSED
        }
    }

    class BonusViewHolder(val binding: CardTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is built, before any bind replaces it, so a recycled
         * holder that was ACTIVE can get the layout's own background back.
         */
        val defaultBackground = binding.card.background
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val binding = CardTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BonusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.card.run {
            // Both branches set the background because holders are reused; without the else
            // branch, a reused card would keep the active drawable.
            if (item.state == BonusItem.BonusState.ACTIVE) {
                background = ContextCompat.getDrawable(context, R.drawable.bonus_card_background)
            } else {
                background = holder.defaultBackground
            }
        }

        holder.binding.title.run {
            text = String.format(context.getStringSafe(R.string.bonus_value), item.sum, item.currencySymbol)
            setTextColor(colorForState(item.state))
        }
        holder.binding.subtitle.run {
            // The format string gets two arguments: the lower edge and the text of R.string.none.
            text = String.format(
                context.getStringSafe(R.string.bonus_vector),
                item.lowEdge,
                context.getStringSafe(R.string.none)
            )
            setTextColor(colorForItem(item))
        }
    }

    private fun TextView.colorForState(state: BonusItem.BonusState) = when (state) {
        BonusItem.BonusState.ACTIVE -> ContextCompat.getColor(context, R.color.greenRight)
        BonusItem.BonusState.INACTIVE -> ContextCompat.getColor(context, R.color.grey)
        BonusItem.BonusState.UNFOCUSED -> ContextCompat.getColor(context, R.color.grey)
    }

    /**
     * Picks the subtitle color; the non-active states get the same grey as in colorForState, but
     * ACTIVE uses greenLabel instead of greenRight.
     */
    private fun TextView.colorForItem(item: BonusItem) = when (item.state) {
        BonusItem.BonusState.ACTIVE -> ContextCompat.getColor(context, R.color.greenLabel)
        BonusItem.BonusState.INACTIVE -> ContextCompat.getColor(context, R.color.grey)
        else -> ContextCompat.getColor(context, R.color.grey)
    }
}
