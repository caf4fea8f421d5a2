/*
 * Declares two selectable style values, DEFAULT and CHECK_MARK.
 */
package app.ui2

enum class CheckMarkStyle {
    DEFAULT, CHECK_MARK
}
