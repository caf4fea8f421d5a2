/*
 * Sealed marker types sorting list items into header, row and footer kinds.
 */
package app.main.state

sealed interface ListItemKinds {
    sealed interface Header : ListItemKinds
    sealed interface Row : ListItemKinds
    sealed interface Footer : ListItemKinds
}
