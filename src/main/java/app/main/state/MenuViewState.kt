/*
 * Immutable snapshot of the main screen state; each sub-state defaults to a fresh instance and the
 * dialog defaults to None.
 */
package app.main.state

data class MenuViewState(
    val showProgress: Boolean = false,
    val fabsState: FabsState = FabsState(),
    val mapState: MainMapState = MainMapState(),
    val drawerState: MainDrawerState = MainDrawerState(),
    val bottomSheetState: MainBottomSheetState = MainBottomSheetState(),
    val dialogState: MainScreenEvent = MainScreenEvent.None,
    val actionsState: MainActionsState = MainActionsState(),
    val onboardingState: MainOnboardingState = MainOnboardingState()
) {

    /**
     * Recomputed on each read from the drawer items. A DeliveryTypeItem(true) makes it true, and
     * an empty list gives false.
     */
    val hasAnyBadge: Boolean
        get() = drawerState
            .items
            .any { it is BadgeItem && it.hasBadge }

    override fun toString(): String {
        return "ViewState(showProgress=$showProgress, fabsState=$fabsState, mapState=$mapState, " +
            "drawerState=$drawerState, bottomSheetState=$bottomSheetState, dialogState=$dialogState, " +
            "actionsState=$actionsState, onboardingState=$onboardingState)"
    }
}
