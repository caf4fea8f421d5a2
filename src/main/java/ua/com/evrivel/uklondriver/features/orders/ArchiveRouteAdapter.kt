/*
 * Route list for archive cards: it binds each row as the parent class does, then recolours the
 * address text.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.widget.TextView
import app.routes.RouteListAdapter
import app.ui2.ViewUtils

class ArchiveRouteAdapter : RouteListAdapter(false) {

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        // The colour is applied after super, so it overrides the colour the parent bind set.
        super.onBindViewHolder(holder, position)
        val addressView = holder.itemView.findViewById<TextView>(R.id.address)
        ViewUtils.setTextColorRes(addressView, R.color.density1)
    }

}
