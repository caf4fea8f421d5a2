/*
 * Returns the tab count, equal to the number of ScreenState.Tab entries.
 */
package ua.com.evrivel.uklondriver.features.ether.list

internal object TabCountProvider : () -> Int {
    override fun invoke(): Int = ScreenState.Tab.entries.size
}
