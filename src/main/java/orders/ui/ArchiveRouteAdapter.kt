/*
 * Route list adapter for archived order cards: binds rows as its parent does, then sets each row's
 * text to the muted color.
 */
package orders.ui

import app.analytics.impl.ColorRes2
import app.routes.RouteListAdapter
import app.ui2.setTextColorRes

class ArchiveRouteAdapter : RouteListAdapter(false) {

  override fun onBindViewHolder(holder: RouteListAdapter.RouteViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    holder.binding.routeListItemText.apply {
      setTextColorRes(ColorRes2.textMuted)
    }
  }
}
