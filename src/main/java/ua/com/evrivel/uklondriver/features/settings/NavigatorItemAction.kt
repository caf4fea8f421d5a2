/*
 * Click action for the navigator row: tells the view model the list was opened, then requests the
 * navigator bottom sheet.
 */
package ua.com.evrivel.uklondriver.features.settings

internal class NavigatorItemAction(
    private val fragment: SettingsFragment,
    private val state: SettingsFragment.SettingsSheetState
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onNavigatorListOpened()
        state.openBottomSheet.invoke(SettingsFragment.BottomSheetType.BOTTOM_SHEET_NAVIGATOR)
    }
}
