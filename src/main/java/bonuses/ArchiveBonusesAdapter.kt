/*
 * Shows archived bonus programs as rows in a RecyclerView and reports taps and reaching the end of
 * the list to a single listener. Rows come in through the base ListAdapter. Then getItemViewType
 * picks the view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills an archive row through bindBonus and applyStatusColors. The listener is optional: with
 * none set, taps and end-of-list binds are dropped.
 */
package bonuses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ArchiveBonusBinding
import binding.IncomeItemType
import locale.getFormattedStringSafe
import locale.getStringSafe
import bonus.program.ProgramStatus
import bonus.program.ProgramType
import recycler.ListAdapter

class ArchiveBonusesAdapter : ListAdapter<ArchiveBonusesAdapter.ArchiveBonus, RecyclerView.ViewHolder>() {

    companion object {

        private const val LOADING_VIEW_TYPE = 0
        private const val BONUS_VIEW_TYPE = 1
    }

    private var listener: ArchiveListener? = null

    override fun getItemViewType(position: Int): Int {
        // ArchiveBonus has Item as its only subclass, so every row maps to BONUS_VIEW_TYPE and the
        // when needs no else branch.
        return when (getItem(position)) {
            is ArchiveBonus.Item -> BONUS_VIEW_TYPE
        }
    }

    fun setArchiveListener(listener: ArchiveListener) {
        this.listener = listener
    }

    /**
     * Goes through setItems with an empty list, so clearing uses the same update path as a normal
     * load.
     */
    fun clearList() = setItems(emptyList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws, so a new ArchiveBonus subtype needs
        // its own constant and branch here.
        return when (viewType) {
            LOADING_VIEW_TYPE -> createLoadingViewHolder(parent)
            BONUS_VIEW_TYPE -> createBonusViewHolder(parent)
            else -> throw IllegalArgumentException("Handle new viewType!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)

        // Dispatches on the holder class rather than the view type; a LoadingViewHolder has
        // nothing to bind.
        when (holder) {
            is LoadingViewHolder -> {
            }
            is ArchiveBonusViewHolder -> {
                // The cast holds because an ArchiveBonusViewHolder is only created for
                // BONUS_VIEW_TYPE rows, and those are Items.
                bindBonus(holder, row as ArchiveBonus.Item, position)

                // Fires each time the last row is bound, including when it scrolls back into view,
                // not once per load; with 20 rows, binding position 19 triggers it.
                if (position == itemCount - 1) {
                    listener?.onLastItemBound()
                }
            }
        }
    }

    private fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = IncomeItemType.inflate(LayoutInflater.from(parent.context), parent, false)

        return LoadingViewHolder(binding)
    }

    private fun createBonusViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ArchiveBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ArchiveBonusViewHolder(binding)
    }

    private fun bindBonus(holder: ArchiveBonusViewHolder, bonus: ArchiveBonus.Item, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context

        binding.apply {
            titleView.text = getStringSafe(context, getProgramTitleRes(bonus.programType))

            // Colors are set on every bind because a recycled holder keeps the colors of the row
            // it showed before.
            applyStatusColors(binding, bonus.programStatus, context)
            datesView.text = getFormattedStringSafe(context, R.string.bonus_programs_fragment_archive_item_date_format, bonus.dateFrom, bonus.dateTo)
            ordersCountView.text = bonus.completedOrdersCount.toString()
            statusView.text = getStatusText(context, bonus.programStatus)

            val sum = when {
                // A failed program shows a dash instead of a sum; every other status formats
                // currentBonusSum and then currencySymbol, in that order, into the
                // rubles_formatted template.
                bonus.programStatus == ProgramStatus.FAILED -> "-"
                else -> {
                    String.format(
                        getStringSafe(context, R.string.rubles_formatted),
                        bonus.currentBonusSum,
                        bonus.currencySymbol
                    )
                }
            }
            sumView.text = sum
            // The click reads the holder's current adapter position and looks the item up again
            // when tapped.
            container.setOnClickListener { onArchiveClick(holder.adapterPosition, it) }
        }
    }

    /**
     * Each listed status sets both the statusView and sumView colors; the neutral group uses one
     * gray for the status and a different text gray for the sum.
     */
    private fun applyStatusColors(binding: ArchiveBonusBinding, status: ProgramStatus, context: Context) {
        when (status) {
            ProgramStatus.FAILED -> {
                binding.statusView.setTextColor(ContextCompat.getColor(context, R.color.bonusStatusFailedColor))
                binding.sumView.setTextColor(ContextCompat.getColor(context, R.color.bonusStatusFailedColor))
            }
            ProgramStatus.APPROVED -> {
                binding.statusView.setTextColor(ContextCompat.getColor(context, R.color.bonusHeaderGreenColor))
                binding.sumView.setTextColor(ContextCompat.getColor(context, R.color.bonusHeaderGreenColor))
            }
            ProgramStatus.CREATED, ProgramStatus.NONE, ProgramStatus.IDLE -> {
                binding.statusView.setTextColor(ContextCompat.getColor(context, R.color.bonusHeaderGrayColor))
                binding.sumView.setTextColor(ContextCompat.getColor(context, R.color.bonusHeaderTextGrayColor))
            }
        }
    }

    private fun onArchiveClick(position: Int, itemView: View) {
        // adapterPosition is NO_POSITION when the holder has no current position, for example
        // while it is being removed, so such taps are ignored instead of reaching getItem.
        if (position == RecyclerView.NO_POSITION) return
        listener?.let {
            val row = getItem(position)
            it.onBonusClicked(row as ArchiveBonus.Item)
        }
    }

    /**
     * Sealed so that when expressions over rows can match subtypes without an else branch; Item is
     * the only row kind.
     */
    sealed class ArchiveBonus {

        /**
         * One archived program row; the dates and the sum arrive as strings and are put into the
         * resource templates as they are.
         */
        data class Item(
            val calculationId: String,
            val programId: String,
            val programType: ProgramType,
            val programStatus: ProgramStatus,
            val dateFrom: String,
            val dateTo: String,
            val currentBonusSum: String,
            val completedOrdersCount: Int,
            val currencySymbol: String
        ) : ArchiveBonus()
    }

    /**
     * onBonusClicked receives the Item at the tapped position; onLastItemBound is called from
     * onBindViewHolder whenever the final position is bound.
     */
    interface ArchiveListener {

        fun onBonusClicked(bonus: ArchiveBonus.Item)

        fun onLastItemBound()
    }

    class ArchiveBonusViewHolder(val binding: ArchiveBonusBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(private val binding: IncomeItemType) : RecyclerView.ViewHolder(binding.root)
}
