/*
 * Identifies which screen opened the tech support sheet.
 */
package ui.techsupport

enum class OpenedFrom {
    CURRENT_ORDER,
    MAIN_DRAWER,
}
