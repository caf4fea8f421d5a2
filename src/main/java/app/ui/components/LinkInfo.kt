/*
 * One detected link: its URL and its start and end character offsets.
 */
package app.ui.components

data class LinkInfo(val url: String, val start: Int, val end: Int)
