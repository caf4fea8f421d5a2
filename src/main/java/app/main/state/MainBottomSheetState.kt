/*
 * Holds the ContactMethod list for the bottom sheet, empty by default.
 */
package app.main.state

data class MainBottomSheetState(
    val items: List<ContactMethod> = emptyList(),
)
