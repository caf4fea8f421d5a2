/*
 * Holds the ScreenItem list for the drawer, starting out empty.
 */
package app.main.state

data class MainDrawerState(
    val items: List<ScreenItem> = emptyList(),
)
