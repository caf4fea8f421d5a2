/*
 * Expand listener that ignores every expand or collapse notification it receives.
 */
package ui.expandable

object DefaultExpandListener : (Boolean) -> Unit {

    override fun invoke(expand: Boolean) = Unit
}
