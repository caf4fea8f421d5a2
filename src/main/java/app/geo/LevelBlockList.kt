package app.geo

/** Three nested lists, as a sector polygon's coordinates come: polygons, their points, each point's values. */
typealias LevelBlockList<T> = List<List<List<T>>>
