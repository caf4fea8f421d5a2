package app.layout

/** The same binding as app.databinding.RouteItemBinding (layout route_item). */
typealias RouteItemBinding = app.databinding.RouteItemBinding
