/*
 * Two selection modes, stored in MethodSelectionInfo as the chosen type.
 */
package app.methodselection

enum class SelectionType {

    HOME,
    CHAIN_OF_ORDERS,
}
