/*
 * Fills one details panel per planned commission program: a start date and time line, the program
 * name, the minimum commission, the minimum completed orders, an optional budget and the minimum
 * rating, then an optional requirements block for acceptance methods and product types. The
 * requirements block is hidden when both lists are empty, and each of its sections is hidden when
 * its own list is empty. Method labels are worked out at bind time from a resource set through
 * setMethodTextRes. Binding the last position calls the LastItemListener so the host can load a
 * further page, which appendList adds after the current rows.
 */
package commission.planned

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailsPanelBinding
import app.common.DateFormatter
import app.common.SpanTextUtils
import app.common.StringUtils
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.order5.OrderQueueType
import app.order5.ProductType
import app.route.getMethodLabelRes
import app.ui.setGone
import app.ui.setVisible
import recycler.ListAdapter
import vehicledetails.ProductMapper
import java.util.Locale

class PlannedCommissionAdapter(
    private val interactor: LastItemListener
) : ListAdapter<PlannedCommissionAdapter.PlannedValtaVan, PlannedCommissionAdapter.CommissionViewHolder>() {

    /**
     * Label resource passed to getMethodLabelRes for every acceptance method; it stays null until
     * setMethodTextRes is called, and while null the ride label is used instead.
     */
    @StringRes
    private var methodTextRes: Int? = null

    override fun onBindViewHolder(holder: CommissionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            val context = fareText.context
            // Lowercased with Locale.ROOT so the result does not follow device-specific casing
            // rules such as the Turkish dotted i.
            val local = context.getStringSafe(R.string.common_local).lowercase(Locale.ROOT)
            // The single-interval pattern takes four arguments in order: the "from" label, the
            // dotted date, the lowercased local word and the time, all taken from item.from.
            val dateText = context.getFormattedStringSafe(
                R.string.commission_program_single_interval,
                context.getStringSafe(R.string.offers_from),
                DateFormatter.formatDateDotted(item.from),
                local,
                DateFormatter.formatTimeOnly(item.from)
            )
            fareText.text = dateText
            plateText.text = item.programName
            val consigmentPrice = context.getStringSafe(R.string.commission_program_consigment_commission_value)
            // The resource text is itself used as the format pattern, and the formatted minimum
            // commission is put into it.
            statusText.text = consigmentPrice.format(StringUtils.formatFloat(item.minCommission))
            // Shown as a lower bound, for example 50 becomes "50+".
            carText.text = "${item.minCompletedOrders}+"
            // Rows are recycled, so both branches set visibility; without the else branch a row
            // with no budget could keep the label and value from an earlier item. The title and
            // the value are always shown or hidden together.
            if (item.profitBudget != null) {
                tvTotalBudgetValue.text = item.profitBudget
                tvTotalBudgetValue.setVisible()
                tvTotalBudget.setVisible()
            } else {
                tvTotalBudgetValue.setGone()
                tvTotalBudget.setGone()
            }
            // The rating is written with Float.toString, so 4.5f appears as "4.5" and 4f as "4.0".
            distanceText.text = String.format(
                context.getStringSafe(R.string.commission_program_ratings_min_value),
                context.getStringSafe(R.string.common_stars_less),
                item.minRating.toString()
            )
            bindRequirements(item.acceptanceMethods, item.orderProductType, holder.binding)
        }
        // Runs every time the last position is bound, including rebinds after scrolling, so the
        // listener can be called more than once for the same list.
        if (position == itemCount - 1) {
            interactor.onLastItemBound()
        }
    }

    private fun bindRequirements(
        orderQueueType: List<OrderQueueType>,
        orderProductTypes: List<ProductType>,
        binding: DetailsPanelBinding,
    ) {
        val defaultForRide = R.string.common_ride
        // Each queue type becomes a string resource id. methodTextRes is read at bind time, so
        // rows bound before setMethodTextRes is called get the ride label.
        val queueTypeName = orderQueueType.map { getMethodLabelRes(it, methodTextRes ?: defaultForRide) }
        val productTypeNames = ProductMapper.getProductTypeNamesRes(orderProductTypes)

        // The whole requirements block is shown if at least one list has entries, for example no
        // methods but two product types.
        if (queueTypeName.isNotEmpty() || productTypeNames.isNotEmpty()) {
            showRequirements(queueTypeName, productTypeNames, binding)
        } else {
            binding.orderRequirementsInfo.setGone()
        }
    }

    private fun showRequirements(
        queueType: List<Int>,
        products: List<Int>,
        binding: DetailsPanelBinding
    ) {
        binding.orderRequirementsInfo.setVisible()

        // Both branches set visibility so that a recycled row does not keep a section from an
        // earlier item.
        if (queueType.isNotEmpty()) {
            binding.headerLayout.setVisible()
            val context = binding.root.context
            bindTitleAndValue(queueType, R.string.offers_method, binding.tvAcceptanceMethodsTitle, binding.tvAcceptanceMethodsValue, context)
        } else {
            binding.headerLayout.setGone()
        }

        if (products.isNotEmpty()) {
            binding.secondSection.setVisible()
            val context = binding.root.context
            bindTitleAndValue(products, R.string.vehicle_product_standard, binding.tvOrderTypesTitle, binding.tvOrderTypesValue, context)
        } else {
            binding.secondSection.setGone()
        }
    }

    private fun bindTitleAndValue(
        list: List<Int>,
        @StringRes titleRes: Int,
        titleText: TextView,
        valueText: TextView,
        context: Context
    ) {
        // The title goes in as a SPANNABLE buffer so the spans made by the builder are kept.
        titleText.setText(SpanTextUtils.buildItemCountTitle(context, titleRes, list), TextView.BufferType.SPANNABLE)
        // Each resource id is resolved and joined with joinToString's default ", " separator, so
        // two ids give "A, B".
        valueText.text = list.joinToString { context.getStringSafe(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommissionViewHolder {
        val binding = DetailsPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommissionViewHolder(binding)
    }

    data class PlannedValtaVan(
        val id: String,
        val programName: String,
        val minRating: Float,
        val minCommission: Float,
        val minCompletedOrders: Int,
        val from: Long,
        val to: Long,
        val acceptanceMethods: List<OrderQueueType>,
        val orderProductType: List<ProductType>,
        val profitBudget: String?
    )

    class CommissionViewHolder(val binding: DetailsPanelBinding) : RecyclerView.ViewHolder(binding.root)

    interface LastItemListener {
        fun onLastItemBound()
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their labels until they
     * are bound again.
     */
    fun setMethodTextRes(@StringRes res: Int) {
        methodTextRes = res
    }

    /** Adds a further page after the rows already shown. */
    fun appendList(items: List<PlannedValtaVan>) = submitList(currentList + items)
}
