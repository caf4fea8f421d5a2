/*
 * Pairs a theme name with its position, so two themes with equal fields compare as equal.
 */
package app.theme5

data class Theme(val position: Int, val name: String)
