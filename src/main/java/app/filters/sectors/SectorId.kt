/*
 * Gives sector ids their own type, distinct from plain strings and polygon ids.
 */
package app.filters.sectors

@JvmInline
value class SectorId(val value: String)
