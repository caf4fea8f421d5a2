package adapter

/** The list adapter, as the ride conditions and other lists name it. */
typealias ListAdapter<T, VH> = vh.ListAdapter<T, VH>
