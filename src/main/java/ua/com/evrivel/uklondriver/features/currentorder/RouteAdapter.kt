/*
 * Shows the points of a Route as list rows, each with a title-cased address, a text colour for
 * active or inactive points, a badge on the current point, an optional entrance number and a route
 * line icon. The route is held in one nullable field that setRoute replaces before every row is
 * rebound; until then the list is empty. Clicks and long clicks pass the row position to
 * RouteItemListener, and only the current point's row is enabled, and only while the order is not
 * suspended.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.TaxIdUtils
import app.delivery.presentation.ListItemPositionMapper
import app.order5.RoutePointType
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.views.common.EntranceView
import views.gone
import views.setTintRes
import views.show

class RouteAdapter(private val listener: RouteItemListener) : RecyclerView.Adapter<RouteAdapter.RouteItemViewHolder>() {

    /**
     * Null until setRoute is called, so getItemCount reports 0 and onBindViewHolder never runs
     * without a route.
     */
    private var route: Route? = null

    override fun getItemCount() = route?.routePoints?.size ?: 0

    interface RouteItemListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
    }

    class RouteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.route_point_item_image)
        val label: TextView = view.findViewById(R.id.route_point_item_address)
        val entranceView: EntranceView = view.findViewById(R.id.route_point_item_entrance)
        val badge: ImageView = view.findViewById(R.id.route_point_item_badge_circle)
        val container: View = view.findViewById(R.id.route_point_item_container)
    }

    /**
     * With fewer than two points, a single start icon is drawn unscaled with CENTER_INSIDE.
     * Otherwise the image is stretched with FIT_XY and chosen from itemCount and position, so that
     * each row's segment lines up with its neighbours.
     */
    private fun updateRouteImage(route: Route, holder: RouteItemViewHolder, position: Int) {
        holder.apply {
            if (route.routePoints.size < 2) {
                holder.icon.run {
                    setImageResource(R.drawable.ic_start_intercity_order)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            } else {
                holder.icon.run {
                    scaleType = ImageView.ScaleType.FIT_XY
                    // Picks the route line image depending on where the point sits in the list
                    icon.setImageResource(ListItemPositionMapper().resolveItemType(itemCount, position))
                }
            }
        }
    }

    private fun onItemClick(position: Int, view: View) {
        listener.onItemClick(position)
    }

    /**
     * Returning true marks the long press as handled.
     */
    private fun onItemLongClick(position: Int, view: View): Boolean {
        listener.onItemLongClick(position)
        return true
    }

    /**
     * Each view property set in one branch is reset in the other (badge, enabled state, entrance
     * visibility), and the background is set on every bind, because recycled holders keep whatever
     * an earlier position left on them.
     */
    override fun onBindViewHolder(holder: RouteItemViewHolder, position: Int) {
        route?.let {
            val point = it.routePoints[position]
            holder.label.text = TaxIdUtils.titleCaseWords(point.address)
            // The listeners keep the position from bind time. It stays right because setRoute
            // always rebinds every row.
            holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
            holder.itemView.setOnLongClickListener { view -> onItemLongClick(position, view) }
            holder.label.setTextColor(ContextCompat.getColor(holder.label.context, colorForActive(point.isActive)))
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.list_item_selectable_background)

            if (point.isCurrentPoint) {
                holder.itemView.isEnabled = !it.isOrderSuspended
                holder.badge.let { badge ->
                    badge.setTintRes(colorForSuspended(it.isOrderSuspended))
                    badge.show()
                }
            } else {
                holder.itemView.isEnabled = false
                holder.badge.gone()
            }

            // The entrance shows only for pickup points with a non-null, non-zero number. For
            // example, entrance 0 hides the view just as a missing entrance does.
            if (point.type == RoutePointType.PICKUP && point.entrance != null && point.entrance != 0) {
                holder.entranceView.run {
                    setEntrance(point.entrance.toString(), point.isActive)
                    visibility = View.VISIBLE
                }
            } else
                holder.entranceView.visibility = View.GONE

            holder.container.visibility = View.VISIBLE
            updateRouteImage(it, holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RouteItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.route_item, parent, false))

    /**
     * The whole route is swapped at once with no diffing, so every visible row is bound again.
     */
    fun setRoute(route: Route) {
        this.route = route
        notifyDataSetChanged()
    }

    @ColorRes
    private fun colorForActive(isActive: Boolean): Int = when (isActive) {
        true -> R.color.text_color1
        false -> R.color.text_color2
    }

    @ColorRes
    private fun colorForSuspended(isSuspended: Boolean): Int = when (isSuspended) {
        true -> R.color.red
        false -> R.color.green
    }
}
