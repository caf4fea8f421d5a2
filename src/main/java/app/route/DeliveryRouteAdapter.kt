/*
 * Lists delivery route points as rows of a marker icon and an address line. onBindViewHolder picks
 * the marker from the row's position and the list size. bindRouteText then title-cases the address
 * and colours it by the point's status. The class is open, so it can be subclassed.
 */
package app.route

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.TaxIdUtils
import app.domain.PointStatus
import app.databinding.RouteItemBinding
import app.list.BaseListAdapter
import app.locale.getStringSafe
import app.ui2.setTextColorRes

open class DeliveryRouteAdapter : BaseListAdapter<DeliveryRouteAdapterItem, DeliveryRouteAdapter.DeliveryRouteViewHolder>() {

    class DeliveryRouteViewHolder(
        val binding: RouteItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DeliveryRouteViewHolder, position: Int) {
        holder.apply {
            val itemValue = getItem(position)
            with(binding.imageView) {
                // Two or more points get position-based markers stretched with FIT_XY. A single
                // point gets the plain marker, centred, so a one-item list never shows the start
                // marker.
                if (itemCount > 1) {
                    scaleType = ImageView.ScaleType.FIT_XY
                    bindIcon(position, this)
                } else {
                    binding.imageView.setImageResource(R.drawable.marker)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            bindRouteText(itemValue, this)
        }
    }

    private fun bindRouteText(
        route: DeliveryRouteAdapterItem, holder: DeliveryRouteViewHolder
    ) {
        // A RETURNED point gets a second line with the localised returned status in parentheses
        // and red text. Every other status stays on one line in gray40.
        val text = SpannableStringBuilder(TaxIdUtils.titleCaseWords(route.address))
        if (route.state == PointStatus.RETURNED) {
            text.append("\n(" + holder.itemView.context.getStringSafe(R.string.status_returned) + ")")
            holder.binding.routeListItemText.setTextColorRes(R.color.red)
        } else {
            holder.binding.routeListItemText.setTextColorRes(R.color.gray40)
        }
        holder.binding.routeListItemText.text = text
    }

    // First and last points get their own markers, the rest share one
    private fun bindIcon(position: Int, icon: ImageView) {
        // The branches are checked in order, so with two points position 0 takes marker A and
        // position 1 takes marker B. itemCount - 1 would equal 0 only for one item, and
        // onBindViewHolder never calls this method in that case.
        when (position) {
            0 -> icon.setImageResource(R.drawable.marker_route_a)
            itemCount - 1 -> icon.setImageResource(R.drawable.marker_route_b)
            else -> icon.setImageResource(R.drawable.marker_route)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryRouteViewHolder {
        val binding = RouteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryRouteViewHolder(binding)
    }
}
