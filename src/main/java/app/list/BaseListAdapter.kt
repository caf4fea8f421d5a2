package app.list

/** The list adapter, as the description, route and filter lists name it. */
typealias BaseListAdapter<T, VH> = vh.ListAdapter<T, VH>
