/*
 * Groups the click, reload, close and back handlers a bottom sheet invokes; media clicks also
 * receive the tapped item.
 */
package app.bottomsheet

data class Callbacks(
    val ticketMakeChangedCallback: () -> Unit,
    val driverHelpCallback: () -> Unit,
    val driverClubCallback: () -> Unit,
    val driverMediaClicked: () -> Unit,
    val reloadCallback: () -> Unit,
    val closeBottomSheet: () -> Unit,
    val onBackPressed: () -> Unit,
    val onMediaClicked: (BottomSheetItem) -> Unit,
)
