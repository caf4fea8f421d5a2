/*
 * Three item states, each paired with a capitalized string label.
 */
package app.feedback

enum class ItemState(val label: String) {

    NONE("None"),
    NEW("New"),
    CURRENT("Current");
}
