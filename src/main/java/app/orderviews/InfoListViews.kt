package app.orderviews

import ui.binding.InfoListBinding

/** The list of the info list layout, as the order views name it. */
internal val InfoListBinding.rvOrders get() = listView
