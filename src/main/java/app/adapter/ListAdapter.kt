package app.adapter

/** The list adapter, as the sheet, route, commission and product lists name it. */
typealias ListAdapter<T, VH> = vh.ListAdapter<T, VH>
