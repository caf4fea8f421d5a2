/*
 * Renders commission programs in a RecyclerView and picks one of two card layouts for each item
 * from its isProfitBudget flag. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder dispatches on the holder class to a bind function that uses the item view's
 * Context as receiver for string and color lookups. Both cards show the same expiry footer,
 * current-commission text, completed/max order counter and requirement-based tint. Only the card
 * for profit-budget items shows the remaining budget and budget progress. A tap on either card
 * passes its CommissionItem to the listener given at construction.
 */
package zalvirel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardProgressBinding2
import app.binding.LoadingCardBinding
import app.common.DateFormatter
import app.common.TextSpanFormatter
import app.common.percentOfFloat
import app.common.percentOfInt
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.money.MoneyAmount.Companion.subtract
import app.numeric.toPercentText
import app.ui2.setVisibilityFlag
import vh.ListAdapter
import zalvirel.CommissionAdapter.CommissionItem

class CommissionAdapter(
    private val clickListener: (CommissionItem) -> Unit
) : ListAdapter<CommissionItem, RecyclerView.ViewHolder>() {

    /**
     * Profit-budget items map to view type 1 and all other items to 0. onCreateViewHolder must use
     * the same numbers, or items get the wrong layout.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).isProfitBudget) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds the CardProgressBinding2 holder and type 1 the LoadingCardBinding holder.
        // Any other value throws, so a new type added in getItemViewType needs a branch here too.
        return when (viewType) {
            0 -> createProfitViewHolder(parent)
            1 -> createCommissionViewHolder(parent)
            else -> throw IllegalArgumentException("Handle new viewType!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The bind functions are Context extensions, so they run with the item view's context as
        // receiver. A holder of neither class is left unbound.
        with(holder.itemView.context) {
            when (holder) {
                is ProfitViewHolder -> bindProfitView(holder, item)
                is CommissionViewHolder -> bindCommissionView(holder, item)
            }
        }
    }

    private fun createProfitViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CardProgressBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfitViewHolder(binding)
    }

    private fun createCommissionViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LoadingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommissionViewHolder(binding)
    }

    private fun Context.bindProfitView(holder: ProfitViewHolder, item: CommissionItem) {
        with(holder.binding) {
            // The listener is set again on every bind, so a recycled card reports its current item
            // and not the one it showed before.
            cardView.setOnClickListener { clickListener.invoke(item) }
            // The expiry template is filled with the commission label and periodTo, split into a
            // dotted date and a time of day.
            footerText.text = String.format(
                getStringSafe(R.string.commission_program_with_expiry_date),
                getStringSafe(R.string.home_col_commission_value),
                DateFormatter.formatDateDotted(item.periodTo),
                DateFormatter.formatTimeOnly(item.periodTo)
            )
            titleText.text = TextSpanFormatter.buildStyledPair(
                context = this@bindProfitView,
                prefixColorRes = R.color.Content_PrimaryBG,
                continuationColorRes = R.color.Content_PrimaryBG,
                suffixColorRes = R.color.Content_PrimaryBG,
                prefix = getStringSafe(R.string.current_commission_value),
                continuation = "${item.currentCommissionValue.toPercentText(suffix = false)}%",
                suffix = " - ",
                isContinuationBold = true
            )
            // The leading image is visible only while the requirement is not met.
            leftImage.setVisibilityFlag(!item.isRequirementMet)
            // Completed orders are shown as a share of the maximum. A zero maximum would divide by
            // zero, so the bar is then drawn full: maxOrdersCount 0 with any completed count gives
            // 100.
            val currentOrdersProgress = if (item.maxOrdersCount != 0) item.completedOrdersCount.percentOfInt(item.maxOrdersCount) else 100
            progressBar.progress = currentOrdersProgress
            // getRequirementColorRes picks the pressed-secondary color when the requirement is met
            // and the error color otherwise.
            progressBar.progressTintList = ContextCompat.getColorStateList(this@bindProfitView, getRequirementColorRes(item))
            // toPercentText runs with suffix false, so the percent sign is passed as a separate
            // format argument.
            subtitleText.text = String.format(getStringSafe(R.string.stairs_bonuses), item.minCommissionValue.toPercentText(suffix = false), "%")
            // The counter joins the completed and max counts with " / ". The completed count is in
            // the primary color; the separator and the max are in the inactive color.
            valueText.text = TextSpanFormatter.buildStyledPair(
                context = this@bindProfitView,
                prefixColorRes = R.color.Content_PrimaryBG,
                continuationColorRes = R.color.Content_InactiveBG,
                suffixColorRes = R.color.Content_InactiveBG,
                prefix = item.completedOrdersCount.toString(),
                continuation = item.maxOrdersCount.toString(),
                suffix = " / ",
                isBold = true
            )
        }
    }

    private fun Context.bindCommissionView(holder: CommissionViewHolder, item: CommissionItem) {
        with(holder.binding) {
            card.setOnClickListener { clickListener.invoke(item) }
            // Same expiry footer as the profit card.
            footerText.text = String.format(
                getStringSafe(R.string.commission_program_with_expiry_date),
                getStringSafe(R.string.home_col_commission_value),
                DateFormatter.formatDateDotted(item.periodTo),
                DateFormatter.formatTimeOnly(item.periodTo)
            )
            subtitleText.text = TextSpanFormatter.buildStyledPair(
                context = this@bindCommissionView,
                prefixColorRes = R.color.Content_PrimaryBG,
                continuationColorRes = R.color.Content_PrimaryBG,
                suffixColorRes = R.color.Content_PrimaryBG,
                prefix = getStringSafe(R.string.current_commission_value),
                continuation = "${item.currentCommissionValue.toPercentText(suffix = false)}%",
                suffix = " - ",
                isContinuationBold = true
            )
            // The badge is visible only when the requirement is not met, like the leading image on
            // the other card.
            badgeImage.setVisibilityFlag(!item.isRequirementMet)
            // add budget info
            if (item.profitBudget != null && item.usedProfitBudget != null) {
                // set progress for the bar
                val budgetProgress = item.usedProfitBudget.toFloat().percentOfFloat(item.profitBudget.toFloat())
                // Both amounts are needed here. The bar shows the used budget as a percentage of
                // the total, and the title shows the remaining amount (total minus used) with the
                // item's currency symbol.
                progressBar.progress = budgetProgress
                progressBar.progressTintList = ContextCompat.getColorStateList(this@bindCommissionView, getRequirementColorRes(item))
                // set title text
                titleText.text = item.profitBudget.subtract(item.usedProfitBudget)
                    .formatWithCurrency(item.currencySymbol)
            } else {
                // Without both amounts, the bar is emptied and the title cleared explicitly,
                // because a recycled holder would otherwise keep the previous item's budget
                // values.
                progressBar.progress = 0
                progressBar.progressTintList = ContextCompat.getColorStateList(this@bindCommissionView, getRequirementColorRes(item))
                titleText.text = ""
            }
            // Same completed/max counter as the profit card.
            detailText.text = TextSpanFormatter.buildStyledPair(
                context = this@bindCommissionView,
                prefixColorRes = R.color.Content_PrimaryBG,
                continuationColorRes = R.color.Content_InactiveBG,
                suffixColorRes = R.color.Content_InactiveBG,
                prefix = item.completedOrdersCount.toString(),
                continuation = item.maxOrdersCount.toString(),
                suffix = " / ",
                isBold = true
            )
        }
    }

    /**
     * Shared by both cards so the bar tint follows the same rule in each layout.
     */
    private fun getRequirementColorRes(item: CommissionItem) = if (item.isRequirementMet) R.color.bg_btn_secondary_pressed else R.color.bg_error_1


    /*
     *******************************************************************************************************
     * Common
     ********************************************************************************************************
    */

    data class CommissionItem(
        val programId: String,
        val periodTo: Long,
        val currentCommissionValue: Float,
        val minCommissionValue: Float,
        val completedOrdersCount: Int,
        val maxOrdersCount: Int,
        val isRequirementMet: Boolean,
        val isProfitBudget: Boolean,
        val profitBudget: MoneyAmount?,
        val usedProfitBudget: MoneyAmount?,
        val currencySymbol: String
    )

    /*
     *******************************************************************************************************
     * View holders
     ********************************************************************************************************
    */

    class ProfitViewHolder(val binding: CardProgressBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each holder only keeps its binding; all view setup happens in the adapter's bind functions.
     */
    class CommissionViewHolder(val binding: LoadingCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
