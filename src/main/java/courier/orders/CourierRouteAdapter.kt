/*
 * Binds the route points of a courier order into rows, each with an icon and a title-cased
 * address. With several points the icon marks first, middle and last positions; a lone point gets
 * a centred pin instead. Returned points get an extra label line and a separate text colour.
 */
package courier.orders

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.TaxIdUtils
import app.courier.R
import app.databinding.ItemCourierRouteBinding
import app.domain.PointStatus
import app.locale.getStringSafe
import vh.ListAdapter
import app.ui2.ViewUtils

/**
 * Shows the route points of a courier order.
 */
internal class CourierRouteAdapter : ListAdapter<CourierRouteAdapterItem, CourierRouteAdapter.RouteViewHolder>() {

    internal class RouteViewHolder(
        val binding: ItemCourierRouteBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        return RouteViewHolder(
            ItemCourierRouteBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        val item = getItem(position)

        // Both branches set the scale type and image because recycled holders keep whatever the
        // previous row set.
        if (itemCount > 1) {
            holder.binding.routeIcon.scaleType = ImageView.ScaleType.FIT_XY
            bindRouteIcon(position, holder)
        } else {
            holder.binding.routeIcon.setImageResource(R.drawable.ic_location_pin_courier)
            holder.binding.routeIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        bindRouteText(item, holder)
    }

    private fun bindRouteText(item: CourierRouteAdapterItem, holder: RouteViewHolder) {
        val address = TaxIdUtils.titleCaseWords(item.address)
        val text = SpannableStringBuilder(address)
        // The colour is set in both branches so a recycled row does not keep the returned colour.
        if (item.state == PointStatus.RETURNED) {
            val context = holder.itemView.context
            // The localized returned label goes on a new line, in parentheses, after the address.
            text.append("\n(${context.getStringSafe(R.string.courier_route_returned)})")

            ViewUtils.setTextColorRes(
                holder.binding.routeListItemText,
                R.color.courier_route_returned_text_color
            )
        } else {
            ViewUtils.setTextColorRes(
                holder.binding.routeListItemText,
                R.color.courier_route_text_color
            )
        }
        holder.binding.routeListItemText.text = text
    }

    private fun bindRouteIcon(
        position: Int,
        holder: RouteViewHolder
    ) {
        // Only called with two or more items, so positions 0 and itemCount - 1 differ; with 3
        // items, 0 gets the first icon, 1 the middle and 2 the last, while 2 items have no middle
        // row.
        when (position) {
            0 -> {
                holder.binding.routeIcon.setImageResource(
                    R.drawable.ic_route_first_point
                )
            }

            itemCount - 1 -> {
                holder.binding.routeIcon.setImageResource(
                    R.drawable.ic_route_last_point
                )
            }

            else -> {
                holder.binding.routeIcon.setImageResource(
                    R.drawable.ic_route_middle_point
                )
            }
        }
    }
}
