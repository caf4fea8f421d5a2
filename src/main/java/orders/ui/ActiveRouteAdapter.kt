/*
 * Route list adapter for active order cards: binds rows as its parent does, then sets each row's
 * text to the primary color.
 */
package orders.ui

import app.analytics.impl.ColorRes2
import app.routes.RouteListAdapter
import app.ui2.setTextColorRes

class ActiveRouteAdapter : RouteListAdapter(false) {

  override fun onBindViewHolder(holder: RouteListAdapter.RouteViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    holder.binding.routeListItemText.apply {
      setTextColorRes(ColorRes2.textPrimary)
    }
  }
}
