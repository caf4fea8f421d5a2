package app.recycler

typealias ListAdapter<T, VH> = vh.ListAdapter<T, VH>
