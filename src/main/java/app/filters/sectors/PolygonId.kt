/*
 * Wraps a polygon's string id so it cannot be mixed with other strings.
 */
package app.filters.sectors

@JvmInline
value class PolygonId(val value: String)
