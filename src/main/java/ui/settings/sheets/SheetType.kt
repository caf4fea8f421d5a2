/*
 * Identifies the three bottom sheets that openBottomSheet can request.
 */
package ui.settings.sheets

enum class SheetType {
    BOTTOM_SHEET_LANGUAGE, BOTTOM_SHEET_THEME, BOTTOM_SHEET_NAVIGATOR
}
