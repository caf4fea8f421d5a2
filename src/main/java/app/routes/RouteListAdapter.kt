/*
 * Shows route points in a list, each row with a title-cased address, an icon and an optional
 * divider. The icon depends on how many points there are: with more than one, each row gets a
 * position-based image stretched to fit; with exactly one, a single-point marker centered inside.
 * Dividers are drawn under every row but the last, and only when the constructor flag allows them.
 */
package app.routes

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.TaxIdUtils
import app.delivery.presentation.ListItemPositionMapper
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.ui2.setVisibilityFlag
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RouteItemBinding
import app.adapter.ListAdapter

open class RouteListAdapter(
    private val isShowRoutesDivider: Boolean = true
) : ListAdapter<RouteAdapterItem, RouteListAdapter.RouteViewHolder>() {

    class RouteViewHolder(val binding: RouteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        val item = getItem(position)

        val icon = holder.binding.routeListItemIcon
        val text  = holder.binding.routeListItemText

        text.text = TaxIdUtils.titleCaseWords(item.address)
        text.setTextColor(ContextCompat.getColor(text.context, ColorRes2.addressText))

        // Several points get a position-dependent icon; a single point gets a plain marker
        if (currentList.size > 1) {
            icon.scaleType = ImageView.ScaleType.FIT_XY
            // The mapper picks the image from the adapter's item count and this row's position.
            icon.setImageResource(
                ListItemPositionMapper().resolveItemType(
                    itemCount = itemCount,
                    position = position
                )
            )
        } else {
            icon.setImageResource(Drawables.singleRouteIcon)
            icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        holder.binding.viewSeparator.setVisibilityFlag(isDividerVisible(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val binding = RouteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RouteViewHolder(binding)
    }

    private fun isDividerVisible(position: Int): Boolean {
        // For three items, rows 0 and 1 show a divider and row 2 does not; with the flag false, no
        // row does.
        return isShowRoutesDivider && position != currentList.lastIndex
    }
}
