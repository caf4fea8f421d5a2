/*
 * Groups the handlers DrawerContent calls for item, tech support, logout and SOS clicks.
 */
package app.drawer

import app.main.state.ScreenActionItem

data class DrawerCallbacks(
    val onDrawerItemClick: (ScreenActionItem) -> Unit,
    val onTechSupportClick: () -> Unit,
    val onLogoutClick: () -> Unit,
    val onSosClick: () -> Unit
)
