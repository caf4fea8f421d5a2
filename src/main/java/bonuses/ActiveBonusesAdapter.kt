/*
 * Renders a flat list that mixes date header rows with bonus progress cards in a RecyclerView.
 * getItemViewType picks a view type from the ActiveBonus subclass of each row, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then dispatches on the holder
 * class and casts the row to Header or Item. A tap on a card is resolved through the holder's
 * current position and forwarded to the listener registered with setActiveListener, carrying that
 * row's program and calculation ids.
 */
package bonuses

import app.list.BaseListAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardProgressBinding
import app.binding.TextItemBinding
import bonus.program.ProgramType
import locale.getFormattedStringSafe
import locale.getStringSafe
import app.ui2.ViewUtils

class ActiveBonusesAdapter : BaseListAdapter<ActiveBonusesAdapter.ActiveBonus, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * getItemViewType returns only these two values, so the else branch in onCreateViewHolder
         * is reached only if another constant starts being returned without a matching case.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * getItemViewType maps every row that is not a Header to TYPE_ITEM, and bindItem and
     * onItemClicked cast such rows to Item, so any other subclass would reach those casts.
     */
    sealed class ActiveBonus {
        /**
         * date goes in as the second argument of the header template, after the localized "today"
         * string.
         */
        data class Header(val date: String) : ActiveBonus()
        /**
         * progressPercentage goes straight to the progress bar, the two sums are preformatted
         * strings joined with currencySymbol, the order counts are shown as a completed-versus-max
         * pair, and showExclamationMark switches the status icon and the bar tint.
         */
        data class Item(
            val calculationId: String,
            val programId: String,
            val programType: ProgramType,
            val progressPercentage: Int,
            val currentBonusSum: String,
            val maxBonusSum: String,
            val completedOrdersCount: Int,
            val maxOrdersCount: Int,
            val showExclamationMark: Boolean,
            val currencySymbol: String
        ) : ActiveBonus()
    }

    interface ActiveBonusListener {

        fun onBonusClicked(programId: String, calculationId: String)
    }

    /**
     * Stays null until setActiveListener is called, and onItemClicked ignores taps while it is
     * null.
     */
    private var activeListener: ActiveBonusListener? = null

    class ItemViewHolder(val binding: CardProgressBinding) : RecyclerView.ViewHolder(binding.root)
    class HeaderViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_HEADER -> createHeaderViewHolder(parent)
        TYPE_ITEM -> createItemViewHolder(parent)
        else -> throw IllegalArgumentException("Handle new viewType!")
    }

    /**
     * The branch follows the holder class, which matches the row only because getItemViewType and
     * onCreateViewHolder agree on the view type for each position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, context, item)
            is ItemViewHolder -> bindItem(holder, context, item, position)
        }
    }

    fun setActiveListener(activeListener: ActiveBonusListener) {
        this.activeListener = activeListener
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView adds the row view to
     * itself.
     */
    private fun createHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The cast holds because this path is only taken for header holders, which are only created
     * for Header rows.
     */
    private fun bindHeader(holder: HeaderViewHolder, context: Context, item: ActiveBonus) {
        holder.binding.textView.text = context.getFormattedStringSafe(
            R.string.date_header_template_dd_month_yyyy,
            context.getStringSafe(R.string.general_today),
            (item as ActiveBonus.Header).date
        )
    }

    private fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            binding = CardProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Both branches of the showExclamationMark check set the icon and the tint, because a recycled
     * holder would otherwise keep the previous row's drawable and colour.
     */
    private fun bindItem(holder: ItemViewHolder, context: Context, item: ActiveBonus, position: Int) {
        val binding = holder.binding
        binding.statusView.text = context.getStringSafe(getProgramTitleRes((item as ActiveBonus.Item).programType))
        if (item.showExclamationMark) {
            ViewUtils.setCompoundDrawable(binding.statusView, R.drawable.ic_exclamation_mark)
            binding.progressBar.progressTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.orange)
            )
        } else {
            ViewUtils.clearCompoundDrawables(binding.statusView)
            binding.progressBar.progressTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gradient_start)
            )
        }
        binding.progressBar.progress = item.progressPercentage
        // Both sums use the same price template, with the amount as the first argument and the
        // currency symbol as the second.
        binding.titleView.text = String.format(context.getStringSafe(R.string.price_template), item.currentBonusSum, item.currencySymbol)
        binding.subtitleView.text = String.format(context.getStringSafe(R.string.price_template), item.maxBonusSum, item.currencySymbol)
        // Completed and maximum order counts are passed as strings, for example 3 and 10 as "3"
        // and "10".
        binding.priceView.text = ViewUtils.buildChangeSpannable(
            context,
            item.completedOrdersCount.toString(),
            item.maxOrdersCount.toString()
        )
        // The click looks the row up by the holder's current adapter position.
        binding.contentCard.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so inserts or
            // removals after binding do not send the wrong row's ids; NO_POSITION is skipped.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onItemClicked(currentPosition, it)
        }
    }

    /**
     * Only card clicks call this, so the row at position is an Item and both ids are taken from
     * it.
     */
    private fun onItemClicked(position: Int, view: View) {
        if (activeListener != null) {
            val programId = (getItem(position) as ActiveBonus.Item).programId
            val calculationId = (getItem(position) as ActiveBonus.Item).calculationId
            activeListener?.onBonusClicked(programId, calculationId)
        }
    }

    override fun getItemViewType(position: Int) =
        if (getItem(position) is ActiveBonus.Header) TYPE_HEADER else TYPE_ITEM
}
