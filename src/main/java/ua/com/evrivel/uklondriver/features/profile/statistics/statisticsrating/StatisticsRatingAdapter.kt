/*
 * Renders the rating list as a fixed info header followed by one row per rating, so adapter
 * positions are one ahead of item indexes. Both row types inflate the same cell layout. Each bind
 * fills its left, main and right blocks with newly created views. Item rows tint the star by
 * rating, show the comment or a placeholder, and strike through comments excluded from the driver
 * rating.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics.statisticsrating

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.layout_adapter_cell_item.view.*
import ua.com.evrivel.core.baservadapter.BaseRVAdapter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.pojo.driverrating.DriverRatingItem
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.utils.ui.cell.getCellRootView
import ua.com.evrivel.uklondriver.views.modulecell.IconTextCellView
import ua.com.evrivel.uklondriver.views.modulecell.icon.IconSmallCellView
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainTextSmallCellView

class StatisticsRatingAdapter : BaseRVAdapter<DriverRatingItem, RecyclerView.ViewHolder>() {

    // One extra row for the info header at position 0
    override fun getItemCount(): Int = getItems().size + 1

    // The header row uses its own view type so its holder is never reused from an item row
    override fun getItemViewType(position: Int): Int = if (position == 0) 1 else 0

    /**
     * Both view types inflate the same layout and differ only in how they are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CustomViewHolder(parent.inflate(R.layout.layout_adapter_cell_item))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val context = itemView.adapterCellItem.context
        // Header and item rows share one layout, and every bind replaces the left,
        // main and right blocks with newly created views.
        if (position == 0) {
            with(itemView.adapterCellItem) {
                val orderIconCell = IconSmallCellView(context)
                orderIconCell.imageView.setImageResource(R.drawable.ic_info)
                orderIconCell.imageView.setColorFilter(ContextCompat.getColor(context, R.color.granit))
                setLeftBlock(orderIconCell)

                val addressCell = MainTextSmallCellView(context)
                addressCell.mainTextView.text = context.getStringL(R.string.statistics_rating_random_mark_info)
                addressCell.mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSubtitle))
                addressCell.mainTextView.textSize = 16f
                setMainBlock(addressCell)

                setRightBlock(MediumEmptySpaceCellView(context))

                getCellRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.controlBackground))
            }
        } else {
            // Skips the header: with three items getItemCount is 4, and positions 1 to 3 map to
            // items 0 to 2.
            val item = getItem(position - 1)
            with(itemView.adapterCellItem) {
                val closeIconCell = IconTextCellView(context)
                closeIconCell.imageView.setImageResource(R.drawable.ic_star)
                // A rating of exactly 3 already gets the colorPaymentCash tint, and anything below
                // it gets coral.
                if (item.rating >= 3) {
                    closeIconCell.imageView.setColorFilter(
                        ContextCompat.getColor(context, R.color.colorPaymentCash)
                    )
                } else {
                    closeIconCell.imageView.setColorFilter(
                        ContextCompat.getColor(context, R.color.coral)
                    )
                }
                closeIconCell.textView.text = item.rating.toString()
                setLeftBlock(closeIconCell)

                val addressCell = MainCellView(context)

                // The strike-through flag is cleared first and set again below only for excluded
                // comments.
                addressCell.mainTextView.paintFlags = addressCell.mainTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                // Only null gets the placeholder; an empty comment string takes the other branch
                // and shows as blank primary-coloured text.
                if (item.comment == null) {
                    addressCell.mainTextView.text = context.getStringL(R.string.statistics_rating_empty_comment)
                    addressCell.mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSubtitle))
                } else {
                    addressCell.mainTextView.text = item.comment
                    addressCell.mainTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary))

                    // Exclusion is only visible on rows with a comment; a rating without one shows
                    // the placeholder unstruck.
                    if (item.excludeFromDriverRating) {
                        addressCell.mainTextView.paintFlags = addressCell.mainTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                setMainBlock(addressCell)

                setRightBlock(MediumEmptySpaceCellView(context))

                // Item rows get the primary background and a full divider, while the header keeps
                // the control background and gets no divider.
                getCellRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                setFullContentDivider()
            }
        }
    }

    /**
     * Holds no view references; binding looks up the cell through itemView each time.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
